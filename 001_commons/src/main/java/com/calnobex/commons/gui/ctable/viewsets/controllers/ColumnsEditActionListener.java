/*
 * Action handler that forwards a click to the columns panel controller's static edit-columns step.
 */
package com.calnobex.commons.gui.ctable.viewsets.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class ColumnsEditActionListener extends ErrorProofActionListener {
	private final TableColumnsPanelController controller;

	ColumnsEditActionListener(TableColumnsPanelController controller) {
		this.controller = controller;
	}

	@Override
	public void actionPerformedProofed(ActionEvent e) {
		// No button update follows, unlike the add, move, remove and reset handlers.
		TableColumnsPanelController.editColumns(controller);
	}
}
