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
		Hashtable sens = matSens.motSens(present_doc);
		graphe_2 g = new graphe_2();
		g.remplir(present_doc, 1, sens);
		for (int i=0; i<g.nb; i++)
			assertEquals(g.mot[i], Float.parseFloat((String)sens.get(g.mot[i])), g.sens[i], 0);
	}
}
