/*
 * Reads the texts of a query and turns each one into a lemmatised, stop-listed co-occurrence list,
 * then feeds the lists to a graph. Here identifieEntite receives the whole text of each page, with
 * no window. After ponderation, epuration and a 4 % presence filter, matSens.ajout builds a table
 * of matrices from the lists, and motSens derives a second table from it. Both go into
 * graphe_2.remplir together with the number of lists, and CC is called after that.
 */
import graphe.matSens;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

public class cooccurencesGRAPHE{
    public static void main(String [] args) {

	int seuilLongueur = 5;
	int nbMotMax = 25;

	// les stop-listes

	EvteTo.EvteTo_2 evteTo = new EvteTo.EvteTo_2();
	evteTo.fichier2dico("ressources/evteto.txt");

	Dico.Dico_2 dico = new Dico.Dico_2();
	dico.fichier2dico("ressources/dico.txt");

        Lemmatiseur.Lemmatiseur_2 lemmatiseur = new Lemmatiseur.Lemmatiseur_2();
	lemmatiseur.fichier2dico("ressources/lemme.txt");

	// generation de la chaine de requetage

	String query = "";

	// The two arguments "tour" and "eiffel" give "tour%20eiffel", which reads
	// base/tour_20eiffel/txt/.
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
	    // One list is added per text, in the order of textes, so list i matches the i-th file
	    // read.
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

	System.out.println("Epuration en cours");
	for (int i = 0 ; i < lstCooc.size() ; i ++) {
	    RalnoTec.RalnoTec_2.epuration((Vector)lstCooc.elementAt(i), dico,60000000);
	}
	System.out.println("Epuration terminée");

	Date d3 = new Date();
	System.out.println("---" + d3 + "---");

	System.out.println("Suppression des mots n'apparaissant pas dans au moins 4 % des pages");
	// 0.04f is the 4 % named in the message. No sweep of short lists follows, so lists of any
	// length reach ajout.
	RalnoTec.RalnoTec_2.presence(lstCooc,0.04f);
	System.out.println("Suppression terminée");

	// GRAPHES

	Date dd4 = new Date();
	System.out.println("---" + dd4 + "---");

	Hashtable listeMatrices = matSens.ajout(lstCooc);
	// motSens reads listeMatrices, so ajout must run before it.
	Hashtable motsSens = matSens.motSens(listeMatrices);
	graphe.graphe_2 g = new graphe.graphe_2();
	// The list count is taken after presence, from the same lstCooc that ajout received.
	g.remplir(listeMatrices, lstCooc.size(), motsSens);
	g.CC();
    }

}
