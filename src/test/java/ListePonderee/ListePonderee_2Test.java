/*
 * Checks ListePonderee_2 on small lists of Couple: merging lists in place, and sorting by weight.
 */
package ListePonderee;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

public class ListePonderee_2Test
{
	/**
	 * Builds weight-1 Couples from space-separated words; the empty case returns early because
	 * splitting "" yields one empty word instead of none.
	 */
	static Vector liste(String mots)
	{
		Vector v = new Vector();
		if (mots.length() == 0)
			return v;
		String[] t = mots.split(" ");
		for (int i=0; i<t.length; i++)
			v.addElement(new Couple(t[i], 1));
		return v;
	}

	@Test
	public void fusionAuSeuilSommeLesPoidsEnPlace()
	{
		Vector listes = new Vector();
		listes.addElement(liste("cacao fève beurre pâte"));
		listes.addElement(liste("praline truffe bonbon tablette"));
		listes.addElement(liste("fève plantation"));
		listes.addElement(liste(""));
		listes.addElement(liste("truffe noisette amande"));
		// At 0.5, the fève list shares 1 of its 2 words (1 ≥ 0.5×2) and merges into the first
		// list, so fève reaches 2.0; the empty list is skipped because its size is 0; the truffe
		// list shares 1 of 3 words, under 1.5, and stays.
		Vector rendu = ListePonderee_2.fusion(listes, 0.5f);
		assertSame(listes, rendu);
		assertEquals("[[cacao 1.0, fève 2.0, beurre 1.0, pâte 1.0, plantation 1.0], [praline 1.0, truffe 1.0, bonbon 1.0, tablette 1.0], [], [truffe 1.0, noisette 1.0, amande 1.0]]", listes.toString());
	}

	@Test
	public void triParPoidsDecroissant()
	{
		Vector v = new Vector();
		v.addElement(new Couple("pâte", 0.1f));
		v.addElement(new Couple("cacao", 0.5f));
		v.addElement(new Couple("fève", 0.3f));
		ListePonderee_2.tri(v);
		assertEquals("[cacao 0.5, fève 0.3, pâte 0.1]", v.toString());
	}
}
