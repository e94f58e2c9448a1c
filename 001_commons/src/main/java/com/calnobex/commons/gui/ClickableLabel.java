package com.calnobex.commons.gui;

import java.awt.Cursor;

import javax.swing.JLabel;

/**
 * A label that reacts to a click like a link.
 */
public abstract class ClickableLabel extends JLabel {

	public ClickableLabel() {
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		// The hand cursor marks the label as clickable; the adapter gets the label itself.
		addMouseListener(new ClickableLabelMouseAdapter(this));
	}

	protected abstract void onClick();
}
