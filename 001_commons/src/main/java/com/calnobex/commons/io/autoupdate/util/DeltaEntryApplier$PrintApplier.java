/*
 * Reports delta entries instead of applying them. Each entry prints a message prefix plus its full
 * name to System.err, and copy entries skip their inline data so later entries in the loader are
 * still read from the right position.
 */
package com.calnobex.commons.io.autoupdate.util;

import java.io.IOException;

/**
 * Class for printing deltas to the System.err stream
 * 
 * 
 */
public class DeltaEntryApplier$PrintApplier extends DeltaEntryApplier {
	/**
	 * Message prefixes by entry kind: index 0 for create, 1 for copy, 2 for delete. Each is passed
	 * through decode when the class loads.
	 */
	private static final String[] messages = new String[] {
			decode(""),
			decode(""),
			decode("")
	};
	public DeltaEntryApplier$PrintApplier() {
	}

	// Reverses the XOR masking of a string constant
	private static String decode(String value) {
		// Each character is XORed with one of five keys chosen by its position mod 5, so applying
		// the same step twice returns the input; the result is interned.
		char[] chars = value.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 71;
				break;
			case 1:
				key = 15;
				break;
			case 2:
				key = 97;
				break;
			case 3:
				key = 109;
				break;
			default:
				key = 74;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public void applyCreateDeltaEntry(String fullName) throws IOException {
		System.err.println(messages[0] + fullName);
	}

	public void applyCopyDeltaEntry(String fullName, UpdateLoader loader, int size) throws IOException {
		System.err.println(messages[1] + fullName);
		// Skipping the declared size leaves the loader at the next entry's type tag, as
		// FileSystemApplier's write would.
		loader.skipBytes(size);
	}

	public void applyDeleteDeltaEntry(String fullName) throws IOException {
		System.err.println(messages[2] + fullName);
	}
}
