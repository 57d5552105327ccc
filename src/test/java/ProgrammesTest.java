/*
 * Before each test, writes six short French texts about cacaoyer into base/cacaoyer/txt, and
 * deletes them afterwards. Each test runs one program's main and checks what it prints. MoteurTest
 * also uses the static helpers effacer and sortie.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Chaque programme lancé par son main, sur des textes écrits dans base/cacaoyer/txt/
public class ProgrammesTest
{
	static final String[] TEXTES = {
		"Le cacaoyer donne des fèves de cacao . Les fèves de cacao sont récoltées dans les plantations puis séchées au soleil .",
		"Les fèves du cacaoyer sont fermentées . Le beurre de cacao et la pâte de cacao viennent des fèves récoltées .",
		"Le cacaoyer pousse en Côte d' Ivoire . Les plantations de cacao et les fèves séchées partent vers les usines .",
		"La boutique du chocolatier vend des\npralines et des truffes . Le cacaoyer fournit le cacao des tablettes de chocolat noir .",
		"Le chocolatier prépare des\npralines , des truffes et des bonbons . Le cacaoyer fournit les fèves , la boutique vend les tablettes .",
		"Le maître chocolatier vend des truffes , des\npralines et des tablettes de chocolat noir . Le cacaoyer en donne le cacao ."
	};

	@Before
	public void ecrirePages() throws Exception
	{
		new File("base/cacaoyer/txt").mkdirs();
		for (int i=0; i<TEXTES.length; i++)
			Files.write(new File("base/cacaoyer/txt/page"+i).toPath(), TEXTES[i].getBytes("UTF-8"));
	}

	@After
	public void effacerPages()
	{
		effacer(new File("base/cacaoyer"));
		new File("base").delete();
	}

	static void effacer(File f)
	{
		// listFiles gives null for a plain file or a missing path, which ends the recursion.
		// Children are deleted first because File.delete fails on a non-empty directory.
		File[] fils = f.listFiles();
		if (fils != null)
			for (int i=0; i<fils.length; i++)
				effacer(fils[i]);
		f.delete();
	}

	interface Programme { void lancer() throws Exception; }

	// la sortie imprimée par le programme
	static String sortie(Programme p) throws Exception
	{
		// System.out is swapped for a UTF-8 buffer and restored in finally, so a program that
		// throws does not leave later output captured. The buffer is decoded as UTF-8, so accented
		// letters come back intact.
		PrintStream avant = System.out;
		ByteArrayOutputStream tampon = new ByteArrayOutputStream();
		System.setOut(new PrintStream(tampon, true, "UTF-8"));
		try
		{
			p.lancer();
		}
		finally
		{
			System.setOut(avant);
		}
		return tampon.toString("UTF-8");
	}

	@Test
	public void cooccurencesDonneDesSensLemmatises() throws Exception
	{
		String s = sortie(() -> cooccurences.main(new String[] {"cacaoyer"}));
		// Only the text after the "--- SENS ---" marker is checked. It must show the lemma fève,
		// never the plural fèves, and it must also show praline.
		String sens = s.substring(s.indexOf("--- SENS ---"));
		assertTrue(s, sens.contains("\nfève "));
		assertFalse(s, sens.contains("fèves"));
		assertTrue(s, sens.contains("\npraline "));
	}

	@Test
	public void cooccurencesOLDDonneLesPremiersMotsDeChaqueListe() throws Exception
	{
		String s = sortie(() -> cooccurencesOLD.main(new String[] {"cacaoyer"}));
		String top = s.substring(s.indexOf("Récupération terminée"));
		assertTrue(s, top.contains("[["));
		assertTrue(s, top.contains("fève "));
		assertTrue(s, top.contains("###4900000"));
	}

	@Test
	public void cooccurencesVRAIMENTOLDGardeDesListes() throws Exception
	{
		String s = sortie(() -> cooccurencesVRAIMENTOLD.main(new String[] {"cacaoyer"}));
		String top = s.substring(s.indexOf("Récupération terminée"));
		assertTrue(s, top.contains("[[") && top.contains("fève "));
	}

	@Test
	public void cooccurencesGRAPHEDonneDesGroupes() throws Exception
	{
		String s = sortie(() -> cooccurencesGRAPHE.main(new String[] {"cacaoyer"}));
		String sens = s.substring(s.indexOf("--- SENS ---"));
		assertTrue(s, sens.contains("\nfève ") || sens.contains("\npraline "));
	}

	@Test
	public void lesRessourcesAbsentesSontSignalees() throws Exception
	{
		String s = sortie(() -> {
			// Both loaders catch the missing-file exception and print it, so its message appears
			// twice. Because println ends the line after each message, split keeps the last piece,
			// and its length minus one counts the matches.
			new Dico.Dico_2().fichier2dico("ressources/absent.txt");
			new Lemmatiseur.Lemmatiseur_2().fichier2dico("ressources/absent.txt");
		});
		assertEquals(s, 2, s.split("FileNotFoundException: ressources/absent.txt").length - 1);
	}

	@Test
	public void ralnoTecTrouveLEntiteWaltDisney() throws Exception
	{
		String s = sortie(() -> RalnoTec.RalnoTec_2.main(new String[0]));
		assertEquals("[Walt Disney, présente]", s.trim());
	}
}
