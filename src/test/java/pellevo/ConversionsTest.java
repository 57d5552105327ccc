/*
 * Checks the pellevo text and number helpers against fixed examples.
 */
package pellevo;

import static org.junit.Assert.*;

import org.junit.Test;

public class ConversionsTest
{
	@Test
	public void entitesHtmlEtUnicode()
	{
		assertEquals("crème brûlée & <b>", Conversions.Html2unicode("cr&egrave;me br&#251;l&#xE9;e &amp; &lt;b&gt;"));
		assertEquals("&#99;&#233;", Conversions.unicode2HTML("cé"));
		assertEquals("pain+au+chocolat", Conversions.unicode2HTTP("pain  au chocolat"));
		assertEquals('é', new DiacriticMarkHTMLTable().retCharValue("&eacute;").charValue());
		assertNull(new DiacriticMarkHTMLTable().retCharValue("&inconnu;"));
	}

	@Test
	public void conversionsDeNombres()
	{
		// Hex digits are read regardless of case, so fF gives 255. string2Int returns -1 for text
		// that is not a number.
		assertEquals(255.0, Conversions.hexa2Dec("fF"), 0);
		assertEquals("FF", Conversions.dec2Hexa(255));
		assertEquals(5, Conversions.bin2Dec("101"));
		assertEquals(-1, Conversions.string2Int("douze"));
		assertFalse(Conversions.canBeConvertedFromString2Int("douze"));
	}

	@Test
	public void aidesSurLesChaines()
	{
		assertEquals("pain au chocolat", StringUtils.eraseBoundSpaces("  pain au chocolat\t"));
		assertEquals("a b", StringUtils.formatSpaces("a    b"));
		assertEquals("thé ou thé", StringUtils.replaceString("café ou café", "café", "thé"));
		// Groups are numbered in the order of their opening parentheses: 1 is (b (c)), 2 is (c)
		// and 3 is (d). Each is returned without its outer pair.
		assertEquals("b (c)", StringUtils.getStringBetweenParenthesis("a (b (c)) (d)", 1));
		assertEquals("d", StringUtils.getStringBetweenParenthesis("a (b (c)) (d)", 3));
		// The result is the index of the period that ends the sentence: 8 for the first period. It
		// is 19 when the next word is lowercase, because that first period then does not end the
		// sentence.
		assertEquals(8, StringUtils.indexEndSentence("Le cacao. Il pousse."));
		assertEquals(19, StringUtils.indexEndSentence("Le cacao. il pousse."));
		assertTrue(StringUtils.isBlank(" \r\n "));
		assertTrue(StringUtils.equals("pain  au", "pain au"));
	}
}
