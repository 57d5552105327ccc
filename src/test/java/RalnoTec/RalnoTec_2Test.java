/*
 * Checks the RalnoTec_2 steps that filter and weight words. The checks use the lemma and
 * dictionary files under ressources, and small vectors built with RalnoTec_2.ajout.
 */
package RalnoTec;

import static org.junit.Assert.*;

import Dico.Dico_2;
import Lemmatiseur.Lemmatiseur_2;
import ListePonderee.Couple;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class RalnoTec_2Test
{
	static Vector liste(String mots)
	{
		Vector v = new Vector();
		String[] t = mots.split(" ");
		for (int i=0; i<t.length; i++)
			RalnoTec_2.ajout(v, t[i]);
		return v;
	}

	@Test
	public void lemmatisationGardeLesInconnusRameneNomsEtAdjectifsAuLemmeEtOteLesVerbes()
	{
		Lemmatiseur_2 lem = new Lemmatiseur_2();
		lem.fichier2dico("ressources/lemme.txt");
		// The unknown Zorglub is kept. fèves and noires go to fève and noir, while the verb and 42
		// are dropped. The two tablette forms count once each, giving 2.0.
		Vector v = RalnoTec_2.lemmatisation(new Vector(Arrays.asList("Zorglub", "fèves", "mangent", "noires", "tablettes", "Tablettes", "42")), lem);
		assertEquals("[Zorglub 1.0, fève 1.0, noir 1.0, tablette 2.0]", v.toString());
	}

	@Test
	public void identifieEntiteTrouveLesEntitesDuDico()
	{
		Dico_2 dico = new Dico_2();
		dico.fichier2dico("ressources/dico.txt");
		Vector v = RalnoTec_2.identifieEntite("cacao", "le cacao de Côte d' Ivoire pour Walt Disney", dico);
		assertEquals("[le, de, Côte d'Ivoire, pour, Walt Disney]", v.toString());
	}

	@Test
	public void presenceOteLesMotsDePeuDePages()
	{
		Vector pages = new Vector();
		pages.addElement(liste("fève cacao"));
		pages.addElement(liste("fève praline"));
		pages.addElement(liste("fève"));
		// fève is in all three pages and stays. cacao and praline, each in only one page, are
		// removed at threshold 0.5.
		RalnoTec_2.presence(pages, 0.5f);
		assertEquals("[[fève 1.0], [fève 1.0], [fève 1.0]]", pages.toString());
	}

	@Test
	public void epurationOteLesMotsTropCourantsPourLeurPoids()
	{
		Dico_2 dico = new Dico_2();
		dico.ajoutMot("de", 4900000);
		dico.ajoutMot("fève", 60000);
		Vector v = new Vector();
		v.addElement(new Couple("de", 0.05f));
		v.addElement(new Couple("fève", 0.05f));
		v.addElement(new Couple("Zorglub", 0.0001f));
		// de, with dictionary weight 4900000, is removed. fève, at 60000, stays, and Zorglub,
		// which is absent from the dictionary, is kept.
		RalnoTec_2.epuration(v, dico, 60000000);
		assertEquals("[fève 0.05, Zorglub 1.0E-4]", v.toString());
	}
}
