package com.calnobex.commons.views;

import com.calnobex.commons.gui.locale.keysets.BundleStringKeySet;
import com.calnobex.commons.util.StringKey;

import java.util.MissingResourceException;

/**
 * This class is a realisation of {@link TabViewStringKeySet} as <code>resource bundle</code>
 * properties file. 
 */

public class BundleTabViewStringKeySet extends BundleStringKeySet implements TabViewStringKeySet {
	private static final String tabNameKey = decode("");
	
	public BundleTabViewStringKeySet(StringKey stringKey) {
		super(stringKey);
	}

	/* (non-Javadoc)
	 * @see com.calnobex.commons.views.TabViewStringKeySet#getTabName()
	 */
	public String getTabName() throws MissingResourceException {
		return getString(tabNameKey);
	}

	// XOR-decodes an encoded string constant with a repeating five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 103;
					break;
				case 1:
					key = 83;
					break;
				case 2:
					key = 100;
					break;
				case 3:
					key = 36;
					break;
				default:
					key = 66;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
