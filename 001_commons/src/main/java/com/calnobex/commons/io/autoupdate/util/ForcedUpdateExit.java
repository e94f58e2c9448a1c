/*
 * Ends the application when run. It shows an error dialog whose localized text is keyed by the
 * first entry of decodedStrings, opens the string that the second entry keys, and then exits the
 * JVM with status 0. Both entries are computed once, when the class loads, by decode.
 */
package com.calnobex.commons.io.autoupdate.util;

import com.calnobex.commons.gui.locale.LocalizedOptionPane;
import com.calnobex.commons.gui.locale.keysets.BundleOptionPaneStringKeySet;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.util.os.Platform;

import javax.swing.JOptionPane;

class ForcedUpdateExit implements Runnable {
    
	private static final String[] decodedStrings = new String[] { decode(""), decode("") };

	// strings are stored XOR-encoded with a five-value rolling key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 82;
					break;
				case 1:
					key = 112;
					break;
				case 2:
					key = 89;
					break;
				case 3:
					key = 40;
					break;
				default:
					key = 31;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning makes equal results share one String instance.
		return new String(chars).intern();
	}

	public void run() {
		LocalizedOptionPane.showMessageDialog(null, new BundleOptionPaneStringKeySet(new CommonsStringKey(decodedStrings[0])), JOptionPane.ERROR_MESSAGE);
        
		Platform.openURL(CommonsStringKey.getCommonsStringKey(decodedStrings[1]).getString());
        
		System.exit(0);
	}
}
