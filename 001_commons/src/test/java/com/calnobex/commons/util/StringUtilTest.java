/*
 * Checks StringUtil's helpers for splitting by delimiter sequences, separators and line endings,
 * for shortening and wrapping text, for decoding escaped characters, and for formatting times,
 * extensions and URLs.
 */
package com.calnobex.commons.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.net.URL;
import java.util.Arrays;

import org.junit.Test;

public class StringUtilTest {

    @Test
    public void splitsAtDelimitersInTurn() {
        // as SAXModifiableReader reads a version between two delimiters
        CharSequence[] parts = StringUtil.split("<db version=\"1.2\">", new CharSequence[] {"version=\"", "\""});
        // The text is split at the first delimiter and then at the second one after it, so part 1
        // lies between them and part 2 is the rest.
        assertEquals("1.2", parts[1].toString());
        assertEquals(">", parts[2].toString());
        // When the delimiter is absent, part 0 is the whole input.
        assertEquals("abc", StringUtil.split("abc", new CharSequence[] {"x"})[0].toString());
    }

    @Test
    public void splitsAtSeparatorKeepingEmptyParts() {
        // A trailing separator gives an empty last part.
        assertEquals(Arrays.asList("a", "", "b", ""), StringUtil.split("a\n\nb\n", "\n"));
    }

    @Test
    public void splitsLinesOfAnyEnding() {
        // \r\n counts as one break, but \r\r counts as two, leaving an empty line between b and c.
        assertEquals(Arrays.asList("a", "b", "", "c"), StringUtil.splitLines("a\r\nb\r\rc"));
        // Lines holding only spaces are dropped and the remaining lines are trimmed.
        assertEquals(Arrays.asList("a", "c"), StringUtil.splitNotEmptyLines(" a \n\n  \nc"));
        assertEquals("a\nb", StringUtil.mergeLines(Arrays.asList("a", "b")));
    }

    @Test
    public void cutsLongNamesOnly() {
        assertEquals("short", StringUtil.cutName("short", 10));
        // The result, dots included, fits the limit: 9 characters give "a long...".
        assertEquals("a long...", StringUtil.cutName("a long project name", 9));
    }

    @Test
    public void wrapsAtWordsWithinWidth() {
        // Text breaks at the last space within 7 characters, and a word longer than the width
        // stays whole.
        assertEquals("aaa bbb|ccc", StringUtil.wrap("aaa bbb ccc", "|", 7));
        assertEquals("averylongword", StringUtil.wrap("averylongword", "|", 3));
    }

    @Test
    public void restoresSpecialCharacters() {
        // Each entity is decoded only once, so &amp;amp; becomes &amp;.
        assertEquals("<a href=\"x\">&amp;</a>", StringUtil.insertXMLSpecialCharacters("&lt;a href=&quot;x&quot;&gt;&amp;amp;&lt;/a&gt;"));
        // Decimal, hex and named entities are decoded, while the invalid &#zz; stays as written.
        assertEquals("\u00e9\u00a0A &#zz;", StringUtil.insertHTMLSpecialCharacters("&#233;&nbsp;&#x41; &#zz;"));
    }

    @Test
    public void formatsTimesAndExtensions() throws Exception {
        // 3665000 ms is 3665 s, which is 1 hour, 1 minute and 5 seconds.
        assertEquals("1:01:05", StringUtil.getTime(3665000L));
        // The extension follows the last dot of the file name, so the dot in dir.v2 does not
        // count.
        assertEquals("gz", StringUtil.getFileExtension("dir.v2/archive.tar.gz"));
        assertEquals("", StringUtil.getFileExtension("dir.v2/README"));
        // The query is ignored, and getPage removes only the fragment.
        assertEquals("html", StringUtil.getURLExtension(new URL("http://h/p/index.html?q=a.b")));
        assertEquals(new URL("http://h/p.html?q"), StringUtil.getPage(new URL("http://h/p.html?q#top")));
    }

    @Test
    public void removesCharactersAndBreaks() {
        assertEquals("MyApp", StringUtil.remove("My App", ' '));
        assertEquals("a b c", StringUtil.removeBrakes("a\r\nb\nc"));
        assertArrayEquals(new Object[] {null, "x"}, new Object[] {StringUtil.getStringOrNullIfEmpty(""), StringUtil.getStringOrNullIfEmpty("x")});
    }
}
