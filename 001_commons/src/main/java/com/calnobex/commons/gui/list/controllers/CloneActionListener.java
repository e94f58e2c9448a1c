/*
 * An action listener built on ErrorProofActionListener that calls the lookup panel controller's
 * cloneRecord for each action event it receives, ignoring the event itself.
 */
package com.calnobex.commons.gui.list.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class CloneActionListener extends ErrorProofActionListener {
	private final LookupComponentPanelController controller;

	CloneActionListener(LookupComponentPanelController controller) {
		this.controller = controller;
	}

	public void actionPerformedProofed(ActionEvent e) {
		controller.cloneRecord();
	}
}
