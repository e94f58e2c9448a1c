/*
 * Enlarges or shrinks every look-and-feel font whose key matches a decoded marker string, by a
 * fixed delta, and then refreshes the main window. Each click reads the current sizes and adds the
 * delta, so repeated clicks compound.
 */
package com.calnobex.commons.application.views;

import com.calnobex.commons.controllers.ApplicationController;
import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

class FontSizeChangeListener extends ErrorProofActionListener {
	private static final String fontKey = decode("");

	private final FontSizeMenuItem menuItem;
	private final double fontSizeDelta;

	FontSizeChangeListener(FontSizeMenuItem menuItem, double fontSizeDelta) {
		this.menuItem = menuItem;
		this.fontSizeDelta = fontSizeDelta;
	}

	// XOR-decodes an obfuscated string literal
	private static String decode(String encoded) {
		// Each character is XORed with the key entry at its index modulo five, so characters 0 and
		// 5 share key[0]; the interned result is computed once into the static field.
		int[] key = {94, 117, 77, 107, 124};
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] ^ key[i % key.length]);
		}
		return new String(chars).intern();
	}

	public void actionPerformedProofed(ActionEvent e) {
		Object[] keys = UIManager.getLookAndFeel().getDefaults().keySet().toArray();
		for (int i = 0; i < keys.length; i++) {
			// Key names are upper-cased before the substring test, so the marker is matched in
			// upper case.
			if (keys[i].toString().toUpperCase().indexOf(fontKey) != -1) {
				Font font = UIManager.getFont(keys[i]);
				// The delta is added to the integer size and cast to float, e.g. size 12 with
				// delta -1.0 gives 11.0f; wrapping in FontUIResource marks the value as a UI
				// resource.
				UIManager.put(keys[i], new FontUIResource(font.deriveFont((float)(font.getSize() + fontSizeDelta))));
			}
		}

		Window windowView = ApplicationController.getInstance().getWindowView();
		// The new defaults only reach existing components after their UIs are rebuilt, so the
		// whole window tree is updated and repainted.
		SwingUtilities.updateComponentTreeUI(windowView);
		windowView.repaint();
	}
}
