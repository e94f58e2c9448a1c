package com.calnobex.commons.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.CellEditor;
import javax.swing.SwingUtilities;

/**
 * Stops a cell editor's editing once its component loses the focus.
 */
public class CellEditorHolder extends FocusAdapter {

	private final CellEditor editor;

	public CellEditorHolder(CellEditor editor) {
		this.editor = editor;
	}

	public void focusLost(FocusEvent e) {
		// Stopping is deferred with invokeLater, so it runs after the focus change has been
		// handled.
		SwingUtilities.invokeLater(new CellEditingStopper(this));
	}

	static CellEditor getEditor(CellEditorHolder holder) {
		return holder.editor;
	}
}
