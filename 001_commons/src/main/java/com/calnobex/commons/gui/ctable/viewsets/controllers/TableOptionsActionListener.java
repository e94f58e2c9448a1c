/*
 * Action handler for the table button that triggers the controller's options action through its
 * static accessor.
 */
package com.calnobex.commons.gui.ctable.viewsets.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class TableOptionsActionListener extends ErrorProofActionListener {
	private final TableWorkspaceChooseLayinController controller;

	TableOptionsActionListener(TableWorkspaceChooseLayinController controller) {
		this.controller = controller;
	}

	@Override
	public void actionPerformedProofed(ActionEvent e) {
		// The static accessor is needed because the options method itself is private to the
		// controller.
		TableWorkspaceChooseLayinController.openTableOptions(controller);
	}
}
