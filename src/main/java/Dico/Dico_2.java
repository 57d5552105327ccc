package Dico;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Weighted word list. Words are compared exactly, so case and surrounding spaces count.
 */
public class Dico_2
{
	//Le dictionnaire sous forme de table de hachage (mot -> poids)
	private Hashtable dico;
	//Le plus grand poids du dictionnaire
	public int max;
	
	/**
	* -- Constructeur, permettant d'initialiser le dictionnaire -- 
	*
	*/
	public Dico_2()
	{
		dico = new Hashtable();
		max = 0;
	}

	/**
	* -- Ajout du mot et de son poids au dictionnaire -- 
	*
	*/
	public void ajoutMot(String m, int poids)
	{
		// A repeated word keeps only its last weight. max is never lowered, so it can stay above
		// every current weight after a word is re-added with a smaller one.
		dico.put(m,new Integer(poids));
		if (poids > max)
			max = poids;
	}

	/**
	* -- Retourne vrai si m est dans le dictionnaire, faux si non -- 
	*
	*/
	public boolean estMot(String m)
	{
		if (dico.get(m) == null)
			return false;
		else
			return true;
	}

	/**
	* -- Retourne le poids de m, 0 s'il n'est pas dans le dictionnaire -- 
	*
	*/
	public int getPoids(String m)
	{
		Integer poids = (Integer)dico.get(m);
		if (poids == null)
			return 0;
		else
			return poids.intValue();
	}
	
	/**
	* -- Lecture du dictionnaire dans un fichier (mot<TAB>poids par ligne) -- 
	*
	*/
	public void fichier2dico(String chemin_fichier)
	{
		try
		{
			BufferedReader fluxEntree = new BufferedReader(new FileReader(chemin_fichier));

			String ligneEntree;
			
			// The greedy first group runs to the last tab followed by digits, so "a\tb\t12" gives
			// word "a\tb" with weight 12. Lines without a tab and digits are skipped.
			Pattern p = Pattern.compile("(.+)\t([0-9]+)");
			Matcher m;
			while ( (ligneEntree = fluxEntree.readLine()) != null )
			{
				m = p.matcher(ligneEntree);
				if (m.find())
					ajoutMot(m.group(1),Integer.parseInt(m.group(2)));
			}

			fluxEntree.close();
		}
		catch (Exception e1)
		{
			// Errors are printed, not thrown. A missing file leaves the dictionary as it was, and
			// ProgrammesTest counts this message.
			System.out.println(e1);
		}
	}
}
