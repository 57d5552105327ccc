/*
 * Runs the local search server from Google.main in a daemon thread, over a temporary folder of
 * generated pages, and points the programs at it through the google.hote and google.port
 * properties. Each test then runs a program or method against that server and checks what it
 * prints or the files it leaves under base, which are deleted after every test.
 */
import static org.junit.Assert.*;

import Collocation.Collocation_2;
import EvteTo.EvteTo_2;
import Lemmatiseur.Lemmatiseur_2;
import RensaVia.RensaVia_2;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

// Les programmes qui passent par le moteur de recherche, lancé (stubs/Google.java) sur un dossier de pages écrit ici
public class MoteurTest
{
	static File pages;

	static void ecrire(File f, String texte) throws Exception
	{
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), texte.getBytes("UTF-8"));
	}

	@BeforeClass
	public static void demarrerMoteur() throws Exception
	{
		// The pages alternate two texts by parity of i: every page holds "cacaoyer amazonien", but
		// only odd ones hold "elfe sylvain danse", which gives the 760 and 380 hit counts checked
		// below.
		pages = Files.createTempDirectory("pages").toFile();
		// 760 pages (plus que hitMin) tiennent « cacaoyer amazonien » et « elfe sylvain »
		for (int i=0; i<760; i++)
			ecrire(new File(pages, "p"+i+".html"), i%2 == 0
				? "<p>Le cacaoyer amazonien pousse en forêt. Un elfe sylvain y chante.</p>"
				: "<p>Un cacaoyer amazonien donne des fèves. L'elfe sylvain danse.</p>");
		ecrire(new File(pages, "cabosse.html"), "<html><body><p>La cabosse du cacaoyer contient les fèves de cacao.</p></body></html>");
		ecrire(new File(pages, "recolte.html"), "<html><body><script>var a = 1;</script><p>Le matin , on ouvre la cabosse avec une machette . Les fèves de cacao sèchent au soleil .</p><script>var b = 2;</script></body></html>");
		ecrire(new File(pages, "english.html"), "<html><body><p>The cabosse is the fruit of the cocoa tree and we open it when the pods are ripe , he said , and she agreed .</p></body></html>");

		// Port 0 lets the system pick a free port, which is released at once so the server thread
		// can bind it. The thread is a daemon because the server's accept loop never ends.
		ServerSocket libre = new ServerSocket(0);
		final String port = ""+libre.getLocalPort();
		libre.close();
		Thread moteur = new Thread(() -> {
			try { Google.main(new String[] {pages.getPath(), port}); } catch (Exception e) { }
		});
		moteur.setDaemon(true);
		moteur.start();
		System.setProperty("google.hote", "localhost");
		System.setProperty("google.port", port);
		// Tries to connect every 50 ms and rethrows after about a hundred failures, so no test
		// runs before the server accepts connections.
		for (int essai=0; ; essai++)
		{
			try { new Socket("localhost", Integer.parseInt(port)).close(); break; }
			catch (Exception e) { if (essai > 100) throw e; Thread.sleep(50); }
		}
	}

	@AfterClass
	public static void effacerPagesDuMoteur()
	{
		ProgrammesTest.effacer(pages);
	}

	@After
	public void effacerBase()
	{
		ProgrammesTest.effacer(new File("base/cabosse"));
		ProgrammesTest.effacer(new File("base/cacaoyer"));
		ProgrammesTest.effacer(new File("base/elfe"));
		// File.delete leaves a non-empty directory in place, so base goes only when no other
		// folder remains in it.
		new File("base").delete();
	}

	@Test
	public void recuperationGardeLesPagesEtLeTexteDesPagesFrancaises() throws Exception
	{
		// Searching "cabosse" saves all three matching pages as html. Text is kept only for the
		// two French pages, whose file names end with the page name without its dot.
		ProgrammesTest.sortie(() -> recuperation.main(new String[] {"5", "cabosse"}));
		assertEquals(3, new File("base/cabosse/html").list().length);
		String[] txt = new File("base/cabosse/txt").list();
		java.util.Arrays.sort(txt);
		assertEquals(2, txt.length);
		assertTrue(txt[0], txt[0].endsWith("cabossehtml"));
		assertTrue(txt[1], txt[1].endsWith("recoltehtml"));
		String texte = new String(Files.readAllBytes(new File("base/cabosse/txt/"+txt[1]).toPath()), "UTF-8");
		assertTrue(texte, texte.contains("on ouvre la cabosse avec une machette . Les fèves"));
	}

	@Test
	public void collocationDonneLesCollocationsConfirmeesParLeMoteur() throws Exception
	{
		ecrire(new File("base/cacaoyer/txt/t1"), "Le cacaoyer Amazonien pousse en forêt . Le cacaoyer sauvage donne des fèves .");
		String s = ProgrammesTest.sortie(() -> collocation.main(new String[] {"cacaoyer"}));
		// The text holds "cacaoyer Amazonien" and "cacaoyer sauvage". The server, ignoring case,
		// finds the first in all 760 pages and the second in none, so only the first is printed.
		assertEquals("------\ncacaoyer\n------\ncacaoyer Amazonien 760.0\n------", s.trim());
	}

	@Test
	public void afaireCherchePourChaqueMotCleQuiADesTextes() throws Exception
	{
		ecrire(new File("base/elfe/txt/t1"), "Un elfe\nsylvain y chante .");
		// AFAIRE gets no arguments. Its output must cover elfe, whose text is written above, and
		// also verre, for which an exception name is printed in place of a list.
		String s = ProgrammesTest.sortie(() -> AFAIRE.main(new String[0]));
		assertTrue(s, s.contains("------\nelfe\n------\n[elfe sylvain 760.0]\n"));
		assertTrue(s, s.contains("------\nverre\n------\njava.lang.NullPointerException"));
	}

	@Test
	public void anglaisCompteLesMotsEntiers()
	{
		assertFalse(RensaVia_2.anglais("Le chocolat noir est fabriqué à partir de fèves de cacao . Les chocolatiers de Belgique proposent du chocolat au lait et des pralines fines . Le matin , un bon pain au chocolat avec un café est un plaisir simple . Les enfants aiment le chocolat chaud en hiver , surtout dans les jardins enneigés de la ville . On trouve aussi des tablettes de chocolat dans chaque point de vente ."));
		assertTrue(RensaVia_2.anglais("The cabosse is the fruit of the cocoa tree and we open it when the pods are ripe , he said , and she agreed ."));
	}

	@Test
	public void hitGoogleLitLeNombreDePagesDuMoteur()
	{
		// The server drops the quotes, collapses the spaces and lowercases the query, so the
		// padded, capitalised phrase still matches all 760 pages.
		assertEquals(760, RensaVia_2.hitGoogle("\"Cacaoyer   amazonien\""));
		assertEquals(380, RensaVia_2.hitGoogle("\"elfe sylvain danse\""));
		assertEquals(0, RensaVia_2.hitGoogle("\"cacaoyer sauvage\""));
	}

	@Test
	public void valideCollocationRejetteVerbesMotsOutilsEtCollocationsRares()
	{
		Lemmatiseur_2 lemmatiseur = new Lemmatiseur_2();
		lemmatiseur.fichier2dico("ressources/lemme.txt");
		EvteTo_2 evteTo = new EvteTo_2();
		evteTo.fichier2dico("ressources/evteto.txt");
		// valideCollocation returns the given count when it keeps a collocation and -1 when it
		// rejects one. Here it rejects the verb fabrique, the function word Des, the keyword
		// itself, and "cacaoyer sauvage", which has no page on the server.
		Collocation_2 r = new Collocation_2("cacaoyer", lemmatiseur, evteTo);
		assertEquals(760, r.valideCollocation("cacaoyer amazonien", "amazonien", 760));
		assertEquals(-1, r.valideCollocation("cacaoyer amazonien", "fabrique", 760));
		assertEquals(-1, r.valideCollocation("cacaoyer amazonien", "Des", 760));
		assertEquals(-1, r.valideCollocation("cacaoyer sauvage", "sauvage", 760));
		assertEquals(-1, r.valideCollocation("cacaoyer amazonien", "cacaoyer", 760));
	}
}
