/*
 * Reads the query's texts, passes each whole text through identifieEntite, lemmatisation and
 * stopListe, then weights the lists and runs epuration. lstCooc is printed after weighting, after
 * epuration and after a 10 % presence filter, so each stage's effect shows in the output. After
 * one fusion call, lists under five entries are removed. top is then called on each remaining list
 * with nbMotMax, the results are printed as topMots, and dico.max is printed last.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Date;
import java.util.Vector;

public class cooccurencesOLD {

    public static void main(String [] args) {
	
	// longueur minimale des listes conservees

	int seuilLongueur = 5;
	int nbMotMax = 10;

	// les stop-listes

	EvteTo.EvteTo_2 evteTo = new EvteTo.EvteTo_2();
	evteTo.fichier2dico("ressources/evteto.txt");

	Dico.Dico_2 dico = new Dico.Dico_2();
	dico.fichier2dico("ressources/dico.txt");

        Lemmatiseur.Lemmatiseur_2 lemmatiseur = new Lemmatiseur.Lemmatiseur_2();
	lemmatiseur.fichier2dico("ressources/lemme.txt");

	// generation de la chaine de requetage

	String query = "";

	// With the single argument "pif" the query is just "pif"; with several arguments they are
	// joined by "%20".
	for (int i = 0 ; i < args.length ; i ++) {
	    if (i != 0) {
		query = query + "%20";
	    }
	    query = query + args[i];
	}

	System.out.println("------");
	System.out.println(query);
	System.out.println("------");

	// recuperation des textes

	Vector textes = new Vector();

	try {	    
	    // le repertoire des textes
	    String fichiers = query;
	    fichiers = fichiers.replaceAll("[^a-zA-Z0-9]+","_");
	    // ouverture du repertoire
	    File f_repertoire = new File("base/" + fichiers + "/txt/");
	    // If the directory does not exist, list() returns null and the exception is printed; the
	    // later stages then run on whatever texts were read, none in that case.
	    String[] listefichiers = f_repertoire.list();
	    // On boucle sur tous les fichiers
	    for (int i = 0; i < listefichiers.length; i++) {		    
		    
		// Mise en chaîne des textes
		String texte = "";
		
		// Ouverture du i-eme fichier
		FileReader f_entree = new FileReader("base/" + fichiers + "/txt/" + listefichiers[i]);
		BufferedReader lecture_texte = new BufferedReader(f_entree);
		
		String ligne;
		while ((ligne = lecture_texte.readLine()) != null) { // tant qu'on n'est pas en fin de fichier
		    texte += ligne + " ";				   
		}
		lecture_texte.close();
		textes.addElement(texte);
	    }
	}
	catch (Exception e) {
	    System.out.println(e);
	}


	// Recherche des listes de cooccurences
	
	System.out.println("Lemmatisation des listes de cooccurences possibles en cours");
	Vector lstCooc = new Vector();

	for (int i = 0 ; i < textes.size() ; i ++) {	    
	    // identifieEntite gets the full text of the page; its output is lemmatised and then passed
	    // with evteTo to stopListe.
	    lstCooc.addElement(RalnoTec.RalnoTec_2.stopListe(RalnoTec.RalnoTec_2.lemmatisation(RalnoTec.RalnoTec_2.identifieEntite(query,(String)textes.elementAt(i),dico),lemmatiseur),evteTo));
	}

	System.out.println("Lemmatisation des listes de cooccurences terminée");

	Date d = new Date();
	System.out.println("---" + d + "---");
	

	// Ponderation des cooccurences

	System.out.println("Pondération en cours");	
	for (int i = 0 ; i < lstCooc.size() ; i ++) {
	    RalnoTec.RalnoTec_2.ponderation((Vector)lstCooc.elementAt(i), dico);
	}
	System.out.println("Pondération terminée");
	
	Date d2 = new Date();
	System.out.println("---" + d2 + "---");

	System.out.println(lstCooc);
	
	System.out.println("Epuration en cours");
	for (int i = 0 ; i < lstCooc.size() ; i ++) {
	    // Each list goes to epuration with dico and the threshold 60000000.
	    RalnoTec.RalnoTec_2.epuration((Vector)lstCooc.elementAt(i), dico,60000000);
	}
	System.out.println("Epuration terminée");

	Date d3 = new Date();
	System.out.println("---" + d3 + "---");

	System.out.println(lstCooc);

	System.out.println("Suppression des mots n'apparaissant pas dans au moins 10 % des pages");
	// 0.1f is the 10 % named in the message above.
	RalnoTec.RalnoTec_2.presence(lstCooc,0.1f);
	System.out.println("Suppression terminée");
	
	Date Dfusion = new Date();
	System.out.println("---" + Dfusion + "---");

	System.out.println(lstCooc);

	
	// Fusion des listes redondantes

	System.out.println("Fusion des listes en cours");
	ListePonderee.ListePonderee_2.fusion(lstCooc, 0.5f);
	System.out.println("Fusion des listes terminée");
	

	Date d4 = new Date();
	System.out.println("---" + d4 + "---");

	// Suppression des listes courtes

	System.out.println("Suppression des listes trop courtes (ie. inférieure à " + seuilLongueur + " mots).");
	// Walking backward, removing index i shifts only elements already checked, so short lists at
	// indices 3 and 4 are both removed.
	for (int i = lstCooc.size()-1 ; i >= 0 ; i --) {
	    if (((Vector)lstCooc.elementAt(i)).size() < seuilLongueur)
		lstCooc.removeElementAt(i);
	}
	System.out.println("Suppression des listes trop courtes terminées");

	Date d5 = new Date();
	System.out.println("---" + d5 + "---");

	// recup des nbMotMax lemmes les plus pertinents
	
	System.out.println("Récupération des " + nbMotMax + " mots les plus pertinents"); 
	Vector topMots = new Vector();
	
	for (int i = 0 ; i < lstCooc.size() ; i ++) {
	    // top receives each surviving list and nbMotMax, which is 10 here, and topMots keeps the
	    // results in lstCooc order.
	    Vector m = RalnoTec.RalnoTec_2.top((Vector)lstCooc.elementAt(i), nbMotMax);
	    topMots.addElement(m);
	}
	
	System.out.println("Récupération terminée");

	Date d6 = new Date();
	System.out.println("---" + d6 + "---");

	System.out.println(topMots);

	Date d7 = new Date();
	System.out.println("---" + d7 + "---");

	System.out.println("###" + dico.max);
    }
}
