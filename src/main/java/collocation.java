/*
 * Runs collocation extraction for one query built from the command-line arguments joined with
 * "%20". Every file under the query's base/ directory is read and fed in turn to the same
 * Collocation_2. Only after the last file is r.collocations sorted with tri and printed one
 * element per line.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Vector;

public class collocation {

    public static void main(String [] args) {

	int seuilLongueur = 5;
	
	// seuil de coupure

	int seuil = 10;

	// les stop-listes

	EvteTo.EvteTo_2 evteTo = new EvteTo.EvteTo_2();
	evteTo.fichier2dico("ressources/evteto.txt");

	Dico.Dico_2 dico = new Dico.Dico_2();
	dico.fichier2dico("ressources/dico.txt");

        Lemmatiseur.Lemmatiseur_2 lemmatiseur = new Lemmatiseur.Lemmatiseur_2();
	lemmatiseur.fichier2dico("ressources/lemme.txt");

	String query = "";
	Vector L = new Vector();

	// Arguments "tour" and "eiffel" give the query "tour%20eiffel"; with no arguments the query
	// stays empty.
	for (int i = 0 ; i < args.length ; i ++) {
	    if (i != 0)
		query = query + "%20";
	    query = query + args[i];
	}

	L.addElement(query);

	for (int i = 0 ; i < L.size() ; ++i) {

	    query = (String)L.elementAt(i);

	    System.out.println("------");
	    System.out.println(query);
	    System.out.println("------");

	    Collocation.Collocation_2 r = new Collocation.Collocation_2(query, lemmatiseur, evteTo);

	    try {
		// le repertoire des textes
		String fichiers = query;
		// "tour%20eiffel" maps to tour_20eiffel, since only the percent sign falls outside letters
		// and digits.
		fichiers = fichiers.replaceAll("[^a-zA-Z0-9]+","_");
		// ouverture du répertoire
		File f_repertoire = new File("base/" + fichiers + "/txt/");
		String[] listefichiers = f_repertoire.list();
		
		// On boucle sur tous les fichiers
		for (int j = 0; j < listefichiers.length; j++) {		    
		    
		    // Mise en chaîne des textes
		    String texte = "";

		    // Ouverture du j-ème fichier
		    FileReader f_entree = new FileReader("base/" + fichiers + "/txt/" + listefichiers[j]);
		    BufferedReader lecture_texte = new BufferedReader(f_entree);
		    
		    String ligne;
		    while ((ligne = lecture_texte.readLine()) != null) { // tant qu'on n'est pas en fin de fichier
			texte += ligne + " ";				   
		    }
		    lecture_texte.close();
			
		    r.rechercheCollocations(texte, seuilLongueur);
		}

		// Sorting comes after the file loop, so it sees what every file added.
		ListePonderee.ListePonderee_2.tri(r.collocations);

		for (int k = 0; k < r.collocations.size(); k++) {
		    System.out.println(r.collocations.elementAt(k));
		}

		System.out.println("------\n\n");

	    }
	    catch (Exception e) {
		System.out.println(e);
	    }
	}
    }
}
