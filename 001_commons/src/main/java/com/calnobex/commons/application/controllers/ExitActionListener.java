/*
 * Action listener that calls the application controller's exit method, passing false, on each
 * action event. It doesn't read the event.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class ExitActionListener extends ErrorProofActionListener {
	private final ApplicationControllerImpl applicationController;

	ExitActionListener(ApplicationControllerImpl applicationController) {
		this.applicationController = applicationController;
	}

	@Override
	public void actionPerformedProofed(ActionEvent e) {
		applicationController.exit(false);
	}

}
