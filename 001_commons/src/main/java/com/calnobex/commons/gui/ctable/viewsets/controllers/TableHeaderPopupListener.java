/*
 * Header mouse handler that opens the table view settings editor on a right click.
 */
package com.calnobex.commons.gui.ctable.viewsets.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofMouseAdapter;

import java.awt.event.MouseEvent;

class TableHeaderPopupListener extends ErrorProofMouseAdapter {
	private final TableWorkspaceChooseLayinController controller;

	TableHeaderPopupListener(TableWorkspaceChooseLayinController controller) {
		this.controller = controller;
	}

	@Override
	public void mouseClickedProofed(MouseEvent e) {
		// BUTTON3 is the right button on a standard mouse; clicks with other buttons do nothing,
		// and the action fires on click rather than on press.
		if (e.getButton() == MouseEvent.BUTTON3) {
			this.controller.editTableViewSettings();
		}
	}
}
