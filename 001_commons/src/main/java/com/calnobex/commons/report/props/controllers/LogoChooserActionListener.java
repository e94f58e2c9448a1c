/*
 * Lets the user pick an image file as a logo. It opens a file chooser limited to images and reads
 * the chosen file as an image. It then stores the file as a BinaryFile on
 * PersonInfoPanelController and on its person info, and shows the image in the panel view. Read
 * failures go to the controller's handleException, with a message key chosen by the exception
 * type.
 */
package com.calnobex.commons.report.props.controllers;

import com.calnobex.commons.data.BinaryFile;
import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;
import com.calnobex.commons.io.ImageFileFilter;
import com.calnobex.commons.report.util.AdvTemplateStringKey;

import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;

class LogoChooserActionListener extends ErrorProofActionListener {
	private final PersonInfoPanelController panelController;
	/**
	 * Two message keys: index 0 is reported for an IOException and index 1 for an
	 * IllegalArgumentException.
	 */
	private static final String[] lookupNames = new String[]{decode(""), decode("")};

	// XOR-decodes an obfuscated literal
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 100;
					break;
				case 1:
					key = 58;
					break;
				case 2:
					key = 24;
					break;
				case 3:
					key = 116;
					break;
				default:
					key = 55;
					break;
			}
			chars[index] = (char)(chars[index] ^ key);
		}
		return new String(chars).intern();
	}

	LogoChooserActionListener(PersonInfoPanelController controller) {
		this.panelController = controller;
	}

	public void actionPerformedProofed(ActionEvent event) {
		JFileChooser chooser = new JFileChooser();
		chooser.setFileFilter(new ImageFileFilter());
		// Zero is JFileChooser.APPROVE_OPTION; cancelling or closing the dialog leaves everything
		// unchanged.
		if (chooser.showOpenDialog(this.panelController.panelView) == 0) {
			try {
				// The image is read first, so a failed read throws before any state changes and
				// the previous logo stays in place. ImageIO.read returns null when no installed
				// reader accepts the file, and that null is what setLogo receives below.
				BufferedImage image = ImageIO.read(chooser.getSelectedFile());
				String absolutePath = chooser.getSelectedFile().getAbsolutePath();
				File file = new File(absolutePath);
				// The logo file must be stored on the controller before the next statement reads
				// it back for the person info.
				PersonInfoPanelController.setLogoFile(this.panelController,
					new BinaryFile(file));
				PersonInfoPanelController.getPersonInfo(this.panelController).setLogo(PersonInfoPanelController.getLogoFile(this.panelController));
				this.panelController.panelView.setLogo(image);
			} catch (IllegalArgumentException exception) {
				this.panelController.handleException(new AdvTemplateStringKey(lookupNames[1]),
					exception);
			} catch (IOException exception) {
				this.panelController.handleException(new AdvTemplateStringKey(lookupNames[0]),
					exception);
			}

		}
	}
}
