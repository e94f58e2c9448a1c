/*
 * Swing border whose right inset, icon width plus gap, matches the strip that the paint method
 * fills with the component's background before drawing the image.
 */
package com.valnevo.ulc.community.lookuptextfield.client;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.border.Border;

/**
 * Border that reserves space at the right edge of a component and paints an image there, vertically centered.
 */
public class ImageBorder implements Border {
	private ImageIcon fImageIcon;
	private int fGap;

	public ImageBorder(final Image image) {
		this(image, 0);
	}

	public ImageBorder(final Image image, final int gap) {
		fImageIcon = new ImageIcon(image);
		fGap = gap;
	}

	public void paintBorder(final Component c, final Graphics g, final int x, final int y, final int width, final int height) {
		final Color oldColor = g.getColor();
		g.setColor(c.getBackground());
		// The strip spans the icon and the gap: with width 100, icon 16 and gap 4 it covers x+80
		// to x+100.
		g.fillRect(x + width - fImageIcon.getIconWidth() - fGap, y, fImageIcon.getIconWidth() + fGap, height);
		g.setColor(oldColor);
		// The image sits flush right, so the gap stays left of it; height 20 with icon 16 puts its
		// top at y+2.
		g.drawImage(fImageIcon.getImage(), x + width - fImageIcon.getIconWidth(), y + (height - fImageIcon.getIconHeight()) / 2, null);
	}

	public Insets getBorderInsets(final Component c) {
		return new Insets(0, 0, 0, fImageIcon.getIconWidth() + fGap);
	}

	public boolean isBorderOpaque() {
		return true;
	}
}
