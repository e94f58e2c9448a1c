/*
 * A Metal tool tip UI that paints only an image at the tip's top-left corner and sizes the tip to
 * that image.
 */
package com.calnobex.commons.gui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.plaf.metal.MetalToolTipUI;

/**
 * Paints an image as a tool tip.
 */
class ImageToolTipUI extends MetalToolTipUI {

	private final ImageIcon image;

	/**
	 * Wrapped in an ImageIcon so paint can draw it and getPreferredSize can read its width and
	 * height.
	 */
	ImageToolTipUI(Image image) {
		this.image = new ImageIcon(image);
	}

	public void paint(Graphics g, JComponent c) {
		image.paintIcon(c, g, 0, 0);
	}

	public Dimension getPreferredSize(JComponent c) {
		return new Dimension(image.getIconWidth(), image.getIconHeight());
	}
}
