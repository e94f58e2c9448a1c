package com.calnobex.commons.util;

import javax.swing.undo.UndoManager;

/**
 * Undoes and redoes the edits of a text component (see UiUtil.addUndoRedoHandler).
 */
public class UndoRedoHandler {

	/**
	 * Null until setUndoManager is called, and every method below needs it set.
	 */
	private UndoManager undoManager;

	public void setUndoManager(UndoManager undoManager) {
		this.undoManager = undoManager;
	}

	public void discardAllEdits() {
		undoManager.discardAllEdits();
	}

	void undo() {
		// Checking first makes undo or redo do nothing when there is nothing to do, instead of
		// throwing.
		if (undoManager.canUndo()) {
			undoManager.undo();
		}
	}

	void redo() {
		if (undoManager.canRedo()) {
			undoManager.redo();
		}
	}
}
