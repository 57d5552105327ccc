package EvteTo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Maps each word to an empty string, so only the keys matter; adding the same word twice keeps one
 * entry.
 */
public class EvteTo_2
{
	//Le dictionnaire sous forme de table de hachage
	public Hashtable dico;
	
	/**
	* -- Constructeur, permettant d'initialiser le dictionnaire -- 
	*
	*/
	public EvteTo_2()
	{
		dico = new Hashtable();
	}

	/**
	* -- Ajout du mot au dictionnaire -- 
	*
	*/
	public void ajoutMot(String m)
	{
		// Hashtable rejects null keys, so a null word throws NullPointerException here.
		dico.put(m,"");
	}

	/**
	* -- Retourne vrai si m est dans le dictionnaire, faux si non -- 
	*
	*/
	public boolean estMot(String m)
	{
		// Every stored value is "", never null, so a null result means the word is absent.
		if (dico.get(m) == null)
			return false;
		else
			return true;
	}
	
	/**
	* -- Ecriture du dictionnaire dans un fichier -- 
	*
	*/
	public void dico2fichier(String nom_fichier)
	{
		try
		{
			File f = new File(nom_fichier);
			PrintWriter fluxSortie = new PrintWriter(new FileWriter(f));
			Object mot;
			// Words are written in hash-table order, not in the order they were added.
			for ( Enumeration e = dico.keys() ; e.hasMoreElements() ;)
			{
				mot = e.nextElement();
				fluxSortie.println(mot+"");
			}
			fluxSortie.close();
		}
		catch (Exception e1)
		{
			// Errors are only printed; the caller cannot tell whether the file was written.
			System.out.println(e1);
		}
	}
	
	/**
	* -- Lecture du dictionnaire dans un fichier -- 
	*
	*/
	public void fichier2dico(String chemin_fichier)
	{
		try
		{
			BufferedReader fluxEntree = new BufferedReader(new FileReader(chemin_fichier));

			String ligneEntree;
			
			// The dot never matches a line terminator and readLine strips them, so each non-empty
			// line is kept whole and empty lines are skipped.
			Pattern p = Pattern.compile("(.+)");
			Matcher m;
			while ( (ligneEntree = fluxEntree.readLine()) != null )
			{
				m = p.matcher(ligneEntree);
				if (m.find())
					ajoutMot(m.group(1));
			}

			fluxEntree.close();
		}
		catch (Exception e1)
		{
			System.out.println(e1);
		}
	}
}
