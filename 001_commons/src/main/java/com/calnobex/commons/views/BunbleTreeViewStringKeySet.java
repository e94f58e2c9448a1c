/*
 * Resolves tree-view labels, icons, help URL and info text from a resource bundle by fixed keys
 * decoded once at class load. Each getter reads one slot of keys: 0 image icon, 1 header, 2 help
 * URL, 3 tab name, 4 icon, 5 info text. Reordering the array therefore changes which resource each
 * getter returns.
 */
package com.calnobex.commons.views;

import com.calnobex.commons.gui.locale.keysets.BundleStringKeySet;
import com.calnobex.commons.util.StringKey;

import java.util.MissingResourceException;

import javax.swing.ImageIcon;

/**
 * It's a realisation of {@link TreeViewStringKeySet} as <code>resource bundle</code>
 * properties file. 
 */

public class BunbleTreeViewStringKeySet extends BundleStringKeySet implements TreeViewStringKeySet {

    private static final String[] keys =
            {decode(toKeyChars("")), decode(toKeyChars("")),
                    decode(toKeyChars("")), decode(toKeyChars("")), decode(toKeyChars("")),
                    decode(toKeyChars(""))};
    
    public BunbleTreeViewStringKeySet(StringKey key) {
		super(key);
		// Evaluated only when assertions are enabled (java -ea).
		assert getHelpURL() != null;
	}

	public String getTabName() throws MissingResourceException {
        return getString(keys[3]);
	}

	public ImageIcon getImageIcon() throws MissingResourceException {
        return getImageIcon(keys[0]);
	}

	public String getHeader() {
        return getString(keys[1]);
	}

	public String getInfoText() {
        return getString(keys[5]);
	}

	public ImageIcon getIcon() {
        return getImageIcon(keys[4]);
	}

	public String getHelpURL() {
        return getString(keys[2]);
	}

	// single-character strings get an extra mask on their only character
	private static char[] toKeyChars(String encoded) {
		char[] chars = encoded.toCharArray();
		if (chars.length < 2) {
			// A one-character input gets this extra mask before decode applies its positional
			// mask, so its character is XORed with both 0x7c and the index-0 key.
			chars[0] ^= 0x7c;
		}
		return chars;
	}

	// XOR-decodes an encoded string constant with a repeating five-value key
	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 33;
					break;
				case 1:
					key = 24;
					break;
				case 2:
					key = 31;
					break;
				case 3:
					key = 56;
					break;
				default:
					key = 124;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
