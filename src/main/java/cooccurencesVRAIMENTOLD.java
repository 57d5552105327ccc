import EvteTo.EvteTo_2;

import Dico.Dico_2;

import Lemmatiseur.Lemmatiseur_2;

import ListePonderee.ListePonderee_2;

import RalnoTec.RalnoTec_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Date;
import java.util.Vector;

public class cooccurencesVRAIMENTOLD
{
	public static void main(String[] args)
	{
		// Lists shorter than minMots are dropped; nbMots is how many top words are kept per list.
		int minMots = 5;
		int nbMots = 10;
		
		//La base de données d'antidictionnaire
		EvteTo_2 evteTo = new EvteTo_2();
		evteTo.fichier2dico("ressources/evteto.txt");
		
		//La base de données du dictionnaire
		Dico_2 dico = new Dico_2();
		dico.fichier2dico("ressources/dico.txt");
		
		//La base de données du lemmatiseur
		Lemmatiseur_2 lemme = new Lemmatiseur_2();
		lemme.fichier2dico("ressources/lemme.txt");
		
		//La requète est l'ensemble des arguments joints entre eux par un "%20" (ie. " ")
		String query = "";
		// Arguments "chat" and "noir" give the query "chat%20noir".
		for (int i=0; i<args.length; i++)
		{
			if (i != 0)
				query += "%20";
			query += args[i];
		}
		System.out.println("------");
		System.out.println(query);
		System.out.println("------");
		
		//On récupère les pages déjà transformées en texte
		Vector al_pages = new Vector();
		try
		{
			// Each run of non-alphanumeric characters becomes "_", so "chat%20noir" maps to the
			// folder "chat_20noir".
			String name = query.replaceAll("[^a-zA-Z0-9]+", "_");
			File f = new File("base/"+name+"/txt/");
			// list() returns null when the folder is missing; the resulting exception is caught
			// and al_pages stays empty.
			String[] list = f.list();
			for (int i=0; i<list.length; i++)
			{
				String inLine = "";

					BufferedReader fluxEntree = new BufferedReader(new FileReader("base/"+name+"/txt/"+list[i]));
					
					String ligneEntree;
					while ( (ligneEntree = fluxEntree.readLine()) != null )
						inLine += ligneEntree + " ";
					fluxEntree.close();
				al_pages.addElement(inLine);
			}
		}
		catch (Exception e)
		{
			System.out.println(e);
		}
		
		//On lemmatise ces listes
		System.out.println("Lemmatisation des listes de cooccurences possibles en cours");
		Vector listes = new Vector();
		for (int i=0; i<al_pages.size(); i++)
		{
			//Attention, en fonction de l'ordre de l'evteto et de la lemmatisation,
			//il faut tout changer
			listes.addElement(RalnoTec_2.stopListe(RalnoTec_2.lemmatisation(RalnoTec_2.identifieEntite(query,(String)al_pages.elementAt(i),dico),lemme),evteTo));
		}
		System.out.println("Lemmatisation des listes de cooccurences terminée");
		
		//Pour savoir combien de temps ces manipulations nous on pris
		Date dd = new Date();
		System.out.println("---"+dd+"---");
		
		//Suppression des termes non sémentiques (présents dans moins de 10% des pages)
		System.out.println("Suppression des mots n'apparaissant pas dans au moins 10 % des pages");
		// The return value is not used, so only changes made to listes carry forward.
		RalnoTec_2.presence(listes,0.1f);
		System.out.println("Suppression terminée");
		
		//Pour savoir combien de temps ces manipulations nous on pris
		Date de = new Date();
		System.out.println("---"+de+"---");
		
		//Fusion des listes pour en retrouver le poids
		System.out.println("Fusion des listes en cours");
		// The return value is not used here either.
		ListePonderee_2.fusion(listes,0.5f);
		System.out.println("Fusion des listes terminée");
		
		//Pour savoir combien de temps ces manipulations nous on pris
		Date df = new Date();
		System.out.println("---"+df+"---");
		
		//Pondération des mots selon leur pertinence
		System.out.println("Pondération en cours");
		for (int i=0; i<listes.size(); i++)
			RalnoTec_2.ponderation1((Vector)listes.elementAt(i),dico);
		System.out.println("Pondération terminée");
		
		//Pour savoir combien de temps ces manipulations nous on pris
		Date dg = new Date();
		System.out.println("---"+dg+"---");
		
		//Epuration des listes
		//Suppression des mots ne traitant pas d'un seul thème
		System.out.println("Epuration en cours");
		for (int i=0; i<listes.size(); i++)
			RalnoTec_2.epuration1((Vector)listes.elementAt(i),0.8f);
		System.out.println("Epuration terminée");
		
		//Pour savoir combien de temps ces manipulations nous on pris
		Date dh = new Date();
		System.out.println("---"+dh+"---");
		
		//Suppression des listes trop courtes
		System.out.println("Suppression des listes trop courtes (ie. inférieure à "+minMots+" mots).");
		// Walking backwards keeps the indices of elements not yet visited valid while removing.
		for (int i=listes.size()-1; i>=0; i--)
		{
			if (((Vector)listes.elementAt(i)).size() < minMots)
				listes.removeElementAt(i);
		}
		System.out.println("Suppression des listes trop courtes terminées");
		
		//Pour savoir combien de temps ces manipulations nous on pris
		Date di = new Date();
		System.out.println("---"+di+"---");
		
		//On récupère les nbMots mots les plus pertinents
		System.out.println("Récupération des "+nbMots+" mots les plus pertinents");
		Vector alist = new Vector();
		Vector list = new Vector();
		for (int i=0; i<listes.size(); i++)
		{
			list = RalnoTec_2.top((Vector)listes.elementAt(i),nbMots);
			alist.addElement(list);
		}
		System.out.println("Récupération terminée");
		
		//Pour savoir combien de temps ces manipulations nous on pris
		Date dj = new Date();
		// Date.toString shows whole seconds, so steps faster than a second print the same time.
		System.out.println("---"+dj+"---");
		
		System.out.println(alist);
		
		//Pour savoir combien de temps ces manipulations nous on pris
		Date dk = new Date();
		System.out.println("---"+dk+"---");
	}
}
