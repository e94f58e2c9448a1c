/*
 * Passes each undoable edit that a document reports to an UndoManager, so that UndoRedoHandler can
 * later undo and redo those edits.
 */
package com.calnobex.commons.util;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.undo.UndoManager;

class UndoRedoEditListener implements UndoableEditListener {

	private final UndoManager undoManager;

	UndoRedoEditListener(UndoManager undoManager, UndoRedoHandler handler) {
		this.undoManager = undoManager;
	}

	public void undoableEditHappened(UndoableEditEvent e) {
		undoManager.addEdit(e.getEdit());
	}
}
