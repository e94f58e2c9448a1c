/*
 * Copy button listener that calls the package-level static
 * LookupComponentPanelController.copySelectedRecord, because the method that does the work is
 * private; nothing is copied when no row is selected.
 */
package com.calnobex.commons.gui.list.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class CopyActionListener extends ErrorProofActionListener {

	private final LookupComponentPanelController controller;

	CopyActionListener(LookupComponentPanelController controller) {
		this.controller = controller;
	}

	public void actionPerformedProofed(ActionEvent e) {
		LookupComponentPanelController.copySelectedRecord(controller);
	}
}
