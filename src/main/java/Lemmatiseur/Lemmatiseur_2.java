package Lemmatiseur;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Lemmatiseur_2
{
	//Les formes : forme -> (TYPE -> id du lemme)
	private Hashtable formes;
	//Les lemmes : lemme -> id
	private Hashtable lemmes;
	//Les ids : id -> lemme
	private Hashtable ids;
	
	/**
	* -- Constructeur, permettant d'initialiser le lemmatiseur -- 
	*
	*/
	public Lemmatiseur_2()
	{
		formes = new Hashtable();
		lemmes = new Hashtable();
		ids = new Hashtable();
	}

	/**
	* -- Ajout d'une forme, de son lemme et de son type -- 
	*
	*/
	private void ajoutMot(String forme, String lemme, String type)
	{
		String id = (String)lemmes.get(lemme);
		if (id == null)
		{
			// Ids are "0", "1", ... taken from the lemma count. lemmes never shrinks, so each
			// lemma gets a distinct id, kept both ways in lemmes and ids.
			id = ""+lemmes.size();
			lemmes.put(lemme,id);
			ids.put(id,lemme);
		}
		// A known form hands back its stored table, which is changed in place. The put only
		// matters for a new form. The same form and type seen twice keeps the last lemma.
		Hashtable types = listeType(forme);
		types.put(type,id);
		formes.put(forme,types);
	}

	/**
	* -- Retourne vrai si m est une forme connue, faux si non -- 
	*
	*/
	public boolean estMot(String m)
	{
		return formes.get(m) != null;
	}

	/**
	* -- Retourne vrai si m est connu avec ce type -- 
	*
	*/
	public boolean aPourType(String m, String type)
	{
		// An unknown form yields an empty table, so this is false without a null check.
		return listeType(m).get(type) != null;
	}

	/**
	* -- Retourne vrai si m est le lemme d'une forme -- 
	*
	*/
	public boolean estLemme(String m)
	{
		return lemmes.get(m) != null;
	}

	/**
	* -- Les types de la forme m, chacun avec l'id de son lemme (vide si m est inconnu) -- 
	*
	*/
	public Hashtable listeType(String m)
	{
		// The stored table itself is returned, so changes by a caller change the lemmatiser.
		Hashtable types = (Hashtable)formes.get(m);
		if (types == null)
			return new Hashtable();
		else
			return types;
	}

	/**
	* -- Le lemme de cet id -- 
	*
	*/
	public String id2mot(String id)
	{
		return (String)ids.get(id);
	}
	
	/**
	* -- Lecture du lemmatiseur dans un fichier (forme<TAB>lemme<TAB>TYPE par ligne) -- 
	*
	*/
	public void fichier2dico(String chemin_fichier)
	{
		try
		{
			BufferedReader fluxEntree = new BufferedReader(new FileReader(chemin_fichier));

			String ligneEntree;
			
			// Greedy groups send extra tabs into the first field. Lines with fewer than two tabs
			// are skipped.
			Pattern p = Pattern.compile("(.+)\t(.+)\t(.+)");
			Matcher m;
			while ( (ligneEntree = fluxEntree.readLine()) != null )
			{
				m = p.matcher(ligneEntree);
				if (m.find())
					ajoutMot(m.group(1),m.group(2),m.group(3));
			}

			fluxEntree.close();
		}
		catch (Exception e1)
		{
			System.out.println(e1);
		}
	}
}
