/*
 * Reopens a project from a stored file path when its menu entry is chosen. The path is checked at
 * click time; a missing file yields a localized error dialog over the main window, otherwise the
 * projects tab opens the file.
 */
package com.calnobex.commons.application.views;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.util.ProjectStringKey;
import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JOptionPane;

class OpenProjectActionListener extends ErrorProofActionListener {
	private static final String[] dialogTexts = {decode(""), decode("")};

	private final String filePath;
	private final ApplicationControllerImpl controller;

	OpenProjectActionListener(String filePath, ApplicationControllerImpl controller) {
		this.filePath = filePath;
		this.controller = controller;
	}

	// XOR-decodes an obfuscated string literal
	private static String decode(String encoded) {
		// Characters are XORed with key[i % 5] and the result is interned; both dialog texts are
		// decoded once into the static array.
		int[] key = {24, 12, 87, 39, 10};
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] ^ key[i % key.length]);
		}
		return new String(chars).intern();
	}

	public void actionPerformedProofed(ActionEvent e) {
		File file = new File(filePath);

		// The file may have been moved or deleted since the path was stored, so existence is
		// tested before opening.
		if(!file.exists()) {
			// Index 1 supplies the message and index 0 the title, both resolved through
			// ProjectStringKey for the current locale.
			JOptionPane.showMessageDialog(controller.getWindowController().getWindowView(), new ProjectStringKey(dialogTexts[1]).getString(),
					new ProjectStringKey(dialogTexts[0]).getString(), JOptionPane.ERROR_MESSAGE);
			return;
		}

		controller.getProjectsTab().openProject(file);
	}
}
