/*
 * Runs collocation extraction in turn for each keyword in a fixed list, where each keyword names a
 * directory of text files under base/. The three resource files are loaded once, before the loop.
 * The same lemmatiseur and evteTo are then handed to a fresh Collocation_2 for each keyword. Every
 * file of that keyword is read into one string and passed to rechercheCollocations, and
 * r.collocations is printed as it stands after the last file.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Date;
import java.util.Vector;

// liste des mots-cles sur lesquels on veut faire
// la recherche des collocations

public class AFAIRE {

    public static void main(String [] args) {

	Vector a_faire = new Vector();
	
	a_faire.addElement("ange");
	a_faire.addElement("Astérix");
	a_faire.addElement("barrage");
	a_faire.addElement("chocolat");
	a_faire.addElement("dieu");
	a_faire.addElement("démon");
	a_faire.addElement("elfe");
	a_faire.addElement("enfer");
	a_faire.addElement("faïence");
	a_faire.addElement("irak");
	a_faire.addElement("mac");
	a_faire.addElement("microsoft");
	a_faire.addElement("nappe");
	a_faire.addElement("papier");
	a_faire.addElement("paradis");
	a_faire.addElement("pif");
	a_faire.addElement("pomme");
	a_faire.addElement("requin");
	a_faire.addElement("rose");
	a_faire.addElement("service");
	a_faire.addElement("station");
	a_faire.addElement("tintin");
	a_faire.addElement("verre");

	String query =  "";

	Date d1 = new Date();

	int seuilLongueur;

	// Prints the start time so the run's length can be read from the output.
	System.out.println(d1);

	System.out.println("-----");

	EvteTo.EvteTo_2 evteTo = new EvteTo.EvteTo_2();
	evteTo.fichier2dico("ressources/evteto.txt");

	Dico.Dico_2 dico = new Dico.Dico_2();
	dico.fichier2dico("ressources/dico.txt");

        Lemmatiseur.Lemmatiseur_2 lemmatiseur = new Lemmatiseur.Lemmatiseur_2();
	lemmatiseur.fichier2dico("ressources/lemme.txt");

	for (int i = 0 ; i < a_faire.size() ; ++i) {

	    query = (String)a_faire.elementAt(i);

	    System.out.println("------");
	    System.out.println(query);
	    System.out.println("------");

	    seuilLongueur = 5;

	    Collocation.Collocation_2 r = new Collocation.Collocation_2(query, lemmatiseur, evteTo);

	    try {	    	    
		// le repertoire des textes
		String fichiers = query;
		// Collapses each run of characters outside ASCII letters and digits into one underscore,
		// so "Astérix" reads from base/Ast_rix/txt/ and "faïence" from base/fa_ence/txt/.
		fichiers = fichiers.replaceAll("[^a-zA-Z0-9]+","_");
		// ouverture du répertoire
		File f_repertoire = new File("base/" + fichiers + "/txt/");
		// If that directory does not exist, list() gives null and reading its length throws; the
		// catch below prints the exception and the loop moves to the next keyword.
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
			// The trailing space keeps the last word of a line from joining the first word of the
			// next: lines "a" and "b" give "a b ".
			texte += ligne + " ";				   
		    }
		    lecture_texte.close();
			
		    r.rechercheCollocations(texte, seuilLongueur);
		}

		System.out.println(r.collocations);

		System.out.println("------\n\n");

	    }
	    catch (Exception e) {
		System.out.println(e);
	    }
	}
    }
}
