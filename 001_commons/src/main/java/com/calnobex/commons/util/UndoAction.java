/*
 * A Swing action that, when performed, asks its UndoRedoHandler to undo one edit, which does
 * nothing when there is nothing to undo.
 */
package com.calnobex.commons.util;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofAbstractAction;

import java.awt.event.ActionEvent;

public class UndoAction extends ErrorProofAbstractAction {

	private final UndoRedoHandler handler;

	public UndoAction(String name, UndoRedoHandler handler) {
		putValue(NAME, name);
		this.handler = handler;
	}

	public void actionPerformedProofed(ActionEvent e) {
		handler.undo();
	}
}
