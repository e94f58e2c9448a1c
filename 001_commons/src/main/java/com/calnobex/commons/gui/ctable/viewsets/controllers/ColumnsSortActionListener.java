/*
 * Action handler that forwards a click to the columns panel controller's static sort step.
 */
package com.calnobex.commons.gui.ctable.viewsets.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class ColumnsSortActionListener extends ErrorProofActionListener {
	private final TableColumnsPanelController controller;

	ColumnsSortActionListener(TableColumnsPanelController controller) {
		this.controller = controller;
	}

	@Override
	public void actionPerformedProofed(ActionEvent e) {
		// Buttons are not refreshed after sorting, unlike after add, move, remove and reset.
		TableColumnsPanelController.sortColumns(controller);
	}
}
