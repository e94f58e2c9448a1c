/*
 * A read-only, unfocusable, transparent, borderless text area in the label font, so wrapped text
 * looks like a label.
 */
package com.calnobex.commons.gui;

import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * A label whose text wraps at word boundaries.
 */
public class MultiLineLabel extends JTextArea {

	public MultiLineLabel() {
		this(0, 0);
	}

	public MultiLineLabel(int columns, int rows) {
		// JTextArea takes rows before columns, so the arguments are swapped here; the no-argument
		// form passes 0 and 0.
		super(rows, columns);
		setEditable(false);
		setFocusable(false);
		setOpaque(false);
		setLineWrap(true);
		setWrapStyleWord(true);
		setBorder(null);
		setFont(UIManager.getFont("Label.font"));
	}
}
