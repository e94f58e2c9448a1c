/*
 * Change handler that passes each spinner state change to the columns panel controller's instance
 * method.
 */
package com.calnobex.commons.gui.ctable.viewsets.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofChangeListener;

import javax.swing.event.ChangeEvent;

class SpinnerChangeListener extends ErrorProofChangeListener {
	private final TableColumnsPanelController controller;

	SpinnerChangeListener(TableColumnsPanelController controller) {
		this.controller = controller;
	}

	@Override
	public void stateChangedProofed(ChangeEvent e) {
		// Runs for every change event, with no check of the event source.
		this.controller.spinnerChanged();
	}
}
