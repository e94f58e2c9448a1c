/*
 * Static string helpers: null-tolerant checks and conversions, shortening to a length, time and
 * age formatting, file extensions, decoding of HTML and XML character references, wrapping and
 * splitting, UTF-8 file reading and writing, and copying to the clipboard. The methods keep no
 * state; the only shared values are constants set when the class loads.
 */
package com.calnobex.commons.util;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class StringUtil {

	/**
	 * Read once when the class loads, so it is the platform line ending: \r\n on Windows and \n on
	 * Unix.
	 */
	public static final String LINE_SEPARATOR = System.getProperty("line.separator");

	private static final String UTF8 = "UTF-8";
	/**
	 * Replacement runs in one left-to-right pass, so a replaced &amp; is never decoded again:
	 * &amp;lt; gives &lt;, not <.
	 */
	private static final String[][] XML_ENTITIES = {{"&lt;", "<"}, {"&gt;", ">"}, {"&quot;", "\""}, {"&apos;", "'"}, {"&amp;", "&"}};

	private StringUtil() {
	}

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/**
	 * Uses toString, so an object whose text is empty, such as an empty StringBuilder, counts as
	 * empty.
	 */
	public static boolean isEmpty(Object o) {
		return o == null || o.toString().length() == 0;
	}

	public static String getStringOrEmpty(String s) {
		return s == null ? "" : s;
	}

	public static String getStringOrNullIfEmpty(Object o) {
		return isEmpty(o) ? null : o.toString();
	}

	public static String toString(Object o) {
		return o == null ? "" : o.toString();
	}

	public static String trim(String s) {
		return s == null ? null : s.trim();
	}

	public static String remove(String s, char c) {
		// s must not be null. Every char equal to c is dropped and the rest keep their order.
		StringBuilder b = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) != c) {
				b.append(s.charAt(i));
			}
		}
		return b.toString();
	}

	/** Cuts a name longer than length chars to length chars ending with an ellipsis. */
	public static String cutName(String name, int length) {
		if (name == null || name.length() <= length) {
			return name;
		}
		// Keeps length - 3 chars plus three dots, e.g. abcdefghijkl with length 10 gives
		// abcdefg... When length is below 3, the result is ... alone.
		return name.substring(0, Math.max(0, length - 3)) + "...";
	}

	/** Formats a duration in milliseconds as hours:minutes:seconds. */
	public static String getTime(long millis) {
		long seconds = millis / 1000;
		// Hours are neither padded nor wrapped at 24: 3725000 ms is 3725 s, which gives 1:02:05.
		return String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
	}

	/** The age of a date in years, with one decimal. */
	public static String getAge(Date date) {
		if (date == null) {
			return "";
		}
		// 365.25 is a double, so the divisor, an average year in milliseconds, is computed without
		// int overflow. About 18 months gives 1.5, printed with the default locale's decimal sign.
		double years = (System.currentTimeMillis() - date.getTime()) / (365.25 * 24 * 3600 * 1000);
		return String.format(Locale.getDefault(), "%.1f", years);
	}

	public static String getFileExtension(String fileName) {
		int dot = fileName.lastIndexOf('.');
		int separator = Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'));
		// The dot must come after the last slash or backslash: a/b.txt gives txt, while
		// dir.v2/file and file. give empty text.
		return dot > separator ? fileName.substring(dot + 1) : "";
	}

	public static String getURLExtension(URL url) {
		// Uses only the path, so a query or fragment never counts as the extension.
		return getFileExtension(url.getPath());
	}

	/** Replaces numeric character references and non-breaking spaces by the characters. */
	public static String insertHTMLSpecialCharacters(String s) {
		StringBuilder b = new StringBuilder(s.length());
		int i = 0;
		while (i < s.length()) {
			int end = s.indexOf(';', i);
			// Needs at least one char between &# and the first semicolon after it; x or X selects
			// hex, e.g. &#65; and &#x41; both give A.
			if (s.startsWith("&#", i) && end > i + 2) {
				try {
					boolean hex = s.charAt(i + 2) == 'x' || s.charAt(i + 2) == 'X';
					// A bad number and an invalid code point both throw IllegalArgumentException.
					// In that case the & is copied as plain text and the scan goes on from the
					// next char, as happens for &#x;.
					b.appendCodePoint(Integer.parseInt(s.substring(i + (hex ? 3 : 2), end), hex ? 16 : 10));
					i = end + 1;
					continue;
				} catch (IllegalArgumentException e) {
					// not a reference: keep the text
				}
			} else if (s.startsWith("&nbsp;", i)) {
				b.append('\u00a0');
				i += 6;
				continue;
			}
			// Any char that does not start a decoded reference is copied unchanged, so named
			// entities other than &nbsp; stay as written.
			b.append(s.charAt(i++));
		}
		return b.toString();
	}

	/** Replaces the predefined XML entities by their characters. */
	public static String insertXMLSpecialCharacters(String s) {
		StringBuilder b = new StringBuilder(s.length());
		int i = 0;
		// The label lets a match restart the entity search at the new index without copying a
		// char.
		next: while (i < s.length()) {
			for (int j = 0; j < XML_ENTITIES.length; j++) {
				if (s.startsWith(XML_ENTITIES[j][0], i)) {
					b.append(XML_ENTITIES[j][1]);
					i += XML_ENTITIES[j][0].length();
					continue next;
				}
			}
			b.append(s.charAt(i++));
		}
		return b.toString();
	}

	/**
	 * Joins with \n, not LINE_SEPARATOR, and adds none after the last line; an empty list gives
	 * empty text.
	 */
	public static String mergeLines(List lines) {
		StringBuilder b = new StringBuilder();
		for (Iterator it = lines.iterator(); it.hasNext();) {
			b.append(it.next());
			if (it.hasNext()) {
				b.append('\n');
			}
		}
		return b.toString();
	}

	/**
	 * A count of zero or less gives empty text.
	 */
	public static String createMonoString(int count, String s) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < count; i++) {
			b.append(s);
		}
		return b.toString();
	}

	/** Breaks a line at spaces into pieces of at most width chars, joined by the separator. */
	public static String wrap(String line, String separator, int width) {
		StringBuilder b = new StringBuilder();
		int lineLength = 0;
		// The limit -1 keeps empty words, so runs of spaces and leading or trailing spaces
		// survive.
		String[] words = line.split(" ", -1);
		for (int i = 0; i < words.length; i++) {
			if (i > 0) {
				// The space at a break is replaced by the separator, and a word longer than width
				// still goes whole onto its own line. With width 5, aa bb cc gives aa bb, the
				// separator, then cc, since 5 + 1 + 2 > 5.
				if (lineLength + 1 + words[i].length() > width) {
					b.append(separator);
					lineLength = 0;
				} else {
					b.append(' ');
					lineLength++;
				}
			}
			b.append(words[i]);
			lineLength += words[i].length();
		}
		return b.toString();
	}

	public static String removeBrakes(String s) {
		// \r\n is replaced first so that a Windows line break becomes one space, not two.
		return s.replace("\r\n", " ").replace('\r', ' ').replace('\n', ' ');
	}

	public static String load(String fileName) throws IOException {
		InputStream in = new FileInputStream(fileName);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			// read returns -1 at the end of the file, which ends the loop.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			// Bytes are decoded as UTF-8 whatever the platform default is.
			return out.toString(UTF8);
		} finally {
			in.close();
		}
	}

	public static void save2UTF8(File file, String s) throws IOException {
		// Creates the file or overwrites it.
		OutputStream out = new FileOutputStream(file);
		try {
			out.write(s.getBytes(UTF8));
		} finally {
			out.close();
		}
	}

	/** The URL without its fragment. */
	public static URL getPage(URL url) throws MalformedURLException {
		// Returns the same URL when it has no fragment; otherwise a new one is built from the
		// protocol, host, port and file (path plus query).
		return url.getRef() == null ? url : new URL(url.getProtocol(), url.getHost(), url.getPort(), url.getFile());
	}

	/**
	 * Splits s at the given delimiters, each searched after the previous one;
	 * the result holds the pieces before, between and after them.
	 */
	public static CharSequence[] split(String s, CharSequence[] delimiters) {
		// There is always one more piece than delimiters, e.g. a<b>c with < and > gives a, b and
		// c.
		CharSequence[] parts = new CharSequence[delimiters.length + 1];
		int from = 0;
		for (int i = 0; i < delimiters.length; i++) {
			String delimiter = delimiters[i].toString();
			int at = s.indexOf(delimiter, from);
			// A missing delimiter takes the rest of s as its piece, which leaves the later pieces
			// empty.
			if (at < 0) {
				at = s.length();
			}
			parts[i] = s.substring(from, at);
			// Capping at the length keeps the next substring start valid after a missing
			// delimiter.
			from = Math.min(s.length(), at + delimiter.length());
		}
		parts[delimiters.length] = s.substring(from);
		return parts;
	}

	public static Collection<String> split(String s, String separator) {
		List<String> parts = new ArrayList<String>();
		int from = 0;
		// Adjacent separators give empty pieces, and text without a separator gives a single
		// piece, e.g. a,,b split at a comma gives a, an empty piece and b.
		for (int at; (at = s.indexOf(separator, from)) >= 0; from = at + separator.length()) {
			parts.add(s.substring(from, at));
		}
		parts.add(s.substring(from));
		return parts;
	}

	public static Collection splitLines(String s) {
		List lines = new ArrayList();
		// \r\n is tried first so that it counts as one break. The -1 limit keeps trailing empty
		// lines, e.g. a\n gives a and an empty line.
		String[] split = s.split("\r\n|\r|\n", -1);
		for (int i = 0; i < split.length; i++) {
			lines.add(split[i]);
		}
		return lines;
	}

	/** The trimmed lines that are not blank. */
	public static Collection splitNotEmptyLines(String s) {
		List lines = new ArrayList();
		for (Iterator it = splitLines(s).iterator(); it.hasNext();) {
			String line = ((String) it.next()).trim();
			if (line.length() > 0) {
				lines.add(line);
			}
		}
		return lines;
	}

	public static void toClipboard(String s) {
		StringSelection selection = new StringSelection(s);
		// The selection is both the contents and the clipboard owner.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
	}
}
