/*
 * Action listener that calls the application controller's showAbout for each action event it
 * receives. It implements the proofed hook of ErrorProofActionListener instead of actionPerformed,
 * and it never reads the event.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class AboutActionListener extends ErrorProofActionListener {
	private final ApplicationControllerImpl applicationController;

    AboutActionListener(ApplicationControllerImpl applicationController) {
		this.applicationController = applicationController;
	}

	@Override
	public void actionPerformedProofed(ActionEvent e) {
        applicationController.showAbout();
    }

}
