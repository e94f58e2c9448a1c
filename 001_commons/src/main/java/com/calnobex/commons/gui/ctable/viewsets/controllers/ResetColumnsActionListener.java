/*
 * Action handler that resets the columns through the columns panel controller and then updates its
 * buttons.
 */
package com.calnobex.commons.gui.ctable.viewsets.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class ResetColumnsActionListener extends ErrorProofActionListener {
	private final TableColumnsPanelController controller;

	ResetColumnsActionListener(TableColumnsPanelController controller) {
		this.controller = controller;
	}

	@Override
	public void actionPerformedProofed(ActionEvent e) {
		TableColumnsPanelController.resetColumns(controller);
		// The double-click reset path calls only resetColumns and does not run this update.
		TableColumnsPanelController.updateButtons(controller);
	}
}
