/*
 * Mouse handler that calls the columns panel controller's static reset step on a double click and
 * ignores other clicks.
 */
package com.calnobex.commons.gui.ctable.viewsets.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofMouseAdapter;

import java.awt.event.MouseEvent;

class ColumnDoubleClickEditListener extends ErrorProofMouseAdapter {
	private final TableColumnsPanelController controller;

	ColumnDoubleClickEditListener(TableColumnsPanelController controller) {
		this.controller = controller;
	}

	@Override
	public void mouseClickedProofed(MouseEvent e) {
		// Only events whose click count is exactly two act; single clicks pass through without
		// effect.
		if (e.getClickCount() == 2) {
			TableColumnsPanelController.resetColumns(controller);
		}
	}
}
