/*
 * Action handler that runs the columns panel controller's move step and then its button update.
 */
package com.calnobex.commons.gui.ctable.viewsets.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class MoveColumnActionListener extends ErrorProofActionListener {
	private final TableColumnsPanelController controller;

	MoveColumnActionListener(TableColumnsPanelController controller) {
		this.controller = controller;
	}

	@Override
	public void actionPerformedProofed(ActionEvent e) {
		TableColumnsPanelController.moveColumn(controller);
		// Follows the move, so the buttons reflect the columns afterwards; the header double-click
		// path skips this update.
		TableColumnsPanelController.updateButtons(controller);
	}
}
