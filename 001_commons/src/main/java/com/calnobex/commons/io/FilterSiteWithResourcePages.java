/*
 * Scans HTML for link tags that point to the same host as a given URL and whose address or visible
 * text contains one of a fixed set of page-name fragments. containsURL parses the markup, collects
 * nodes of a tag class that is looked up by name once and cached in a static field, and tests each
 * link in turn. The tag class name and the page names are built at class load by passing character
 * arrays through prepareChars and then decodeString.
 */
package com.calnobex.commons.io;

import com.calnobex.commons.util.StringUtil;

import freenet.support.HTMLDecoder;

import java.net.MalformedURLException;
import java.net.URL;

import org.htmlparser.Parser;
import org.htmlparser.filters.NodeClassFilter;
import org.htmlparser.lexer.Lexer;
import org.htmlparser.tags.LinkTag;
import org.htmlparser.util.NodeList;
import org.htmlparser.util.ParserException;

public class FilterSiteWithResourcePages {
	private FilterSiteWithResourcePages() {
	}

	// name of the tag class the links are filtered by
	private static final String sentinel = decodeString(prepareChars(""));
	public static final String[] PAGE_NAMES;
	static Class nodeFilterClass;
	static {
		PAGE_NAMES = new String[] { decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")) };
	}

	public static boolean containsURL(URL url, String data) throws ParserException {
		// A nonzero flag ends both loops after their first pass, so only the first node, and for
		// it only the first page name, gets checked.
		int isService = IOUtils.breakFlag;
		Parser parser = new Parser(new Lexer(data));
		String hrefDomain = url.getHost().toLowerCase();
		NodeList nodeList = parser.extractAllNodesThatMatch(new NodeClassFilter(nodeFilterClass == null ? (nodeFilterClass = classForName(sentinel)) : nodeFilterClass));
		for (int i = 0; i < nodeList.size(); i++) {
			LinkTag linkTag = (LinkTag) nodeList.elementAt(i);
			try {
				String link = linkTag.getLink();
				if (!StringUtil.isEmpty(link)) {
					// Relative or otherwise unparsable links throw here and are skipped by the
					// catch below.
					URL linkURL = new URL(link);
					String linkDomain = linkURL.getHost().toLowerCase();
					if (linkDomain.equals(hrefDomain)) {
						// found link to single domain. lets check
						String linkText = HTMLDecoder.decode(linkTag.getLinkText());
						// The text is entity-decoded, trimmed and lowercased so the fragment test
						// ignores case and surrounding whitespace.
						linkText = StringUtil.trim(linkText).toLowerCase();
						String linkURLString = linkURL.toString().toLowerCase();

						for (int j = 0; j < PAGE_NAMES.length; j++) {
							String pageNamePart = PAGE_NAMES[j];
							if (linkURLString.indexOf(pageNamePart) != -1 || linkText.indexOf(pageNamePart) != -1) {
								// found !
								return true;
							}
							if (isService != 0)
								break;
						}
					}
				}
			} catch (MalformedURLException e) {
				// skip this link;
			}
			if (isService != 0)
				break;
		}
		return false;
	}

	static Class classForName(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException x) {
			// A missing class surfaces as an Error that carries the original exception as its
			// cause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(x);
		}
	}

	private static char[] prepareChars(String s) {
		char[] chars = null;
		char[] tmp = (chars = s.toCharArray());
		switch (tmp.length) {
		case 0:
			break;

		case 1:
			chars = tmp;
			// Only single-character input is altered here; longer input passes through unchanged.
			tmp[0] ^= 0x39;
			break;

		default:
			chars = tmp;
			break;
		}
		return chars;
	}

	private static String decodeString(char[] data) {
		int key;
		int dataLength = data.length;
		int i = 0;
		do {
			char val = data[i];
			// Each character is XORed with one of five keys chosen by its position modulo 5, and
			// the resulting string is interned.
			switch (i % 5) {
			case 0:
				key = 40;
				break;

			case 1:
				key = 41;
				break;

			case 2:
				key = 19;
				break;

			case 3:
				key = 75;
				break;

			default:
				key = 57;
				break;
			}
			data[i] = (char) (val ^ key);
			i++;
		} while (i < dataLength);

		return (new String(data)).intern();
	}
}
