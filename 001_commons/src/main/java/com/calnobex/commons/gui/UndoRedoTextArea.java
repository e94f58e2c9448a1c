package com.calnobex.commons.gui;

import javax.swing.JTextArea;

/**
 * A text area with undo and redo keys and a popup menu.
 */
public class UndoRedoTextArea extends JTextArea {

	public UndoRedoTextArea() {
		this(0, 0);
	}

	public UndoRedoTextArea(int rows, int columns) {
		super(rows, columns);
		// The menu is only constructed with this area; the object is not kept in a field.
		new TextComponentPopupMenu(this, null);
	}
}
