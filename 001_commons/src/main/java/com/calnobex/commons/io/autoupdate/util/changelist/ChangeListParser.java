/*
 * Declares parseChangeList, which turns change-list text into a ChangeList. A main method runs the
 * whole path once: it loads text through StringUtil.load from decodedStrings[1], parses it with
 * the SAX subclass, renders it with ChangeListPrinter$ShortHTML built for Version(4,6), and saves
 * the HTML as UTF-8 to the file named by decodedStrings[0].
 */
package com.calnobex.commons.io.autoupdate.util.changelist;

import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.Version;

import java.io.File;
import java.io.IOException;

public abstract class ChangeListParser {
	
	private static final String[] decodedStrings = new String[] { decode(""), decode("") };

	// strings are stored XOR-encoded with a five-value rolling key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 66;
					break;
				case 1:
					key = 106;
					break;
				case 2:
					key = 124;
					break;
				case 3:
					key = 114;
					break;
				default:
					key = 31;
					break;
			}
			// Key i % 5 picks the value for each position, so the key pattern repeats every five
			// characters.
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	/**
	 * 
	 * @param contents
	 * @return ChangeList object 
	 * @throws IOException
	 */
	public abstract ChangeList parseChangeList(String contents) throws IOException;
	
	public static void main(String[] args) throws IOException {
		ChangeListParser parser = new ChangeListParser$SAXChangeListParser();
		
		String string = StringUtil.load(decodedStrings[1]);
		ChangeList changeList = parser.parseChangeList(string);
		
		ChangeListPrinter printer = new ChangeListPrinter$ShortHTML(new Version(4,6));
		String htmlUpdate = printer.print(changeList);
		
		StringUtil.save2UTF8(new File(decodedStrings[0]), htmlUpdate);

	}
}
