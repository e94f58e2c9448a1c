/*
 * List selection handler that first lets the controller react to the selected column and then runs
 * the shared selection-changed step.
 */
package com.calnobex.commons.gui.ctable.viewsets.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofListSelectionListener;

import javax.swing.event.ListSelectionEvent;

class ColumnSelectionUpdateListener extends ErrorProofListSelectionListener {
	private final TableColumnsPanelController controller;

	ColumnSelectionUpdateListener(TableColumnsPanelController controller) {
		this.controller = controller;
	}

	@Override
	public void valueChangedProofed(ListSelectionEvent e) {
		// Called first, so selectionChanged always runs after the controller's own column handling
		// has finished.
		controller.columnSelected();
		TableColumnsPanelController.selectionChanged(controller);
	}
}
