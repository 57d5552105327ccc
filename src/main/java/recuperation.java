import RensaVia.RensaVia_2;

import syvitra.manipulation;

import java.util.Vector;

public class recuperation
{
	public static void main(String[] args)
	{
		//Vecteur contenant plusieurs requètes si l'utilisateur veut en lancer un certain nombre d'un coup
		Vector als = new Vector();
		
		//La requète est l'ensemble des arguments (à partir du second) joints par des "%20"
		String query = "";
		for (int i=1; i<args.length; i++)
		{
			if (i != 1)
				query += "%20";
			query += args[i];
		}
		als.addElement(query);
		
		for (int j=0; j<als.size(); j++)
		{
			//On encode la requète pour l'utiliser dans une URL
			query = ((String)als.elementAt(j)).replaceAll(" ", "%20");

			System.out.println(query);
			
			//On commence par créer le fichier de sauvegarde (les fichiers nécessaires au classement
			//dans le dossier de la requète)
			manipulation.creationSave(query);

			//Nombre de pages que l'on veut récupérer
			int nombrP= new Integer(args[0]).intValue();
			//Vecteur des résultats de la requète
			Vector resultat = new Vector();
			//On récupère les pages par lots de 100
			for (int i=0; i<nombrP; i+=100)
				RensaVia_2.chercherGoogle(resultat,"\""+query+"\"",100,i);
			//On enregistre ces pages
			RensaVia_2.source(resultat,query);
			
			//Que l'on transforme en text
			RensaVia_2.html2txt(query.replaceAll("[^a-zA-Z0-9]+", "_"));
		}
	}
}
