/*
 * Builds present_doc, which maps each word to a Liste of per-document counts, and checks what
 * graphe_2.remplir stores in mot, sens and matrice.
 */
package graphe;

import static org.junit.Assert.*;

import java.util.Hashtable;

import org.junit.Test;

public class graphe_2Test
{
	@Test
	public void remplirDonneAChaqueMotSonSens()
	{
		String[] mots = "chocolatier farine boutique truffe bonbon noisette maître fève gâteau tablette noir plantation fermenté fin boit beurre contient beaucoup torréfiées oeufs tasse séché enfant hiver amer gourmand fondant servi matin crème chaud récoltées boisson cacao lait sucre praline".split(" ");
		Hashtable present_doc = new Hashtable();
		for (int i=0; i<mots.length; i++)
		{
			Liste l = new Liste(1);
			l.ajout(0, i+1);
			present_doc.put(mots[i], l);
		}
		// motSens gives each word its sense as a string, and remplir must store exactly the same
		// value as a float in sens.
		Hashtable sens = matSens.motSens(present_doc);
		graphe_2 g = new graphe_2();
		g.remplir(present_doc, 1, sens);
		for (int i=0; i<g.nb; i++)
			assertEquals(g.mot[i], Float.parseFloat((String)sens.get(g.mot[i])), g.sens[i], 0);
	}

	@Test
	public void remplirDonneLaPartDesDocumentsDuMotOuLAutreAussiEst()
	{
		// cacao dans les documents 0 et 1, fève dans le 0, praline dans le 1
		String[] mots = {"cacao", "fève", "praline"};
		int[][] docs = {{0, 1}, {0}, {1}};
		Hashtable present_doc = new Hashtable();
		for (int i=0; i<mots.length; i++)
		{
			Liste l = new Liste(2);
			for (int j=0; j<docs[i].length; j++)
				l.ajout(docs[i][j], 1);
			present_doc.put(mots[i], l);
		}
		graphe_2 g = new graphe_2();
		// matrice[l][c] is the share of word l's documents that also hold word c. cacao is in 2
		// documents and fève in 1 of them, so cacao to fève is 0.5. fève's only document holds
		// cacao, so fève to cacao is 1. fève and praline never share a document, and the diagonal
		// is 0.
		g.remplir(present_doc, 2, matSens.motSens(present_doc));
		Hashtable attendu = new Hashtable();
		attendu.put("cacao fève", 0.5f);
		attendu.put("cacao praline", 0.5f);
		attendu.put("fève cacao", 1f);
		attendu.put("praline cacao", 1f);
		for (int l=0; l<3; l++)
			for (int c=0; c<3; c++)
			{
				Float a = (Float)attendu.get(g.mot[l]+" "+g.mot[c]);
				assertEquals(g.mot[l]+" "+g.mot[c], a == null ? 0f : a.floatValue(), g.matrice[l][c], 0);
			}
	}
}
