/*
 * List selection handler that reports every selection event to the columns panel controller's
 * static selection-changed step.
 */
package com.calnobex.commons.gui.ctable.viewsets.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofListSelectionListener;

import javax.swing.event.ListSelectionEvent;

class ColumnSelectionListener extends ErrorProofListSelectionListener {
	private final TableColumnsPanelController controller;

	ColumnSelectionListener(TableColumnsPanelController controller) {
		this.controller = controller;
	}

	@Override
	public void valueChangedProofed(ListSelectionEvent listSelectionEvent) {
		// Adjusting events are not filtered, so this also runs for each intermediate change while
		// a selection is being dragged.
		TableColumnsPanelController.selectionChanged(controller);
	}
}
