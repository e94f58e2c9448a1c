/*
 * Mouse handler that calls the columns panel controller's static move-column step on a double
 * click.
 */
package com.calnobex.commons.gui.ctable.viewsets.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofMouseAdapter;

import java.awt.event.MouseEvent;

class ColumnHeaderDoubleClickListener extends ErrorProofMouseAdapter {
	private final TableColumnsPanelController controller;

	ColumnHeaderDoubleClickListener(TableColumnsPanelController controller) {
		this.controller = controller;
	}

	@Override
	public void mouseClickedProofed(MouseEvent e) {
		// Unlike the move button handler, this path runs no button update after the move.
		if (e.getClickCount() == 2) {
			TableColumnsPanelController.moveColumn(controller);
		}
	}
}
