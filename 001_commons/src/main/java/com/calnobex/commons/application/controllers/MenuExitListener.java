/*
 * Action listener that calls the application controller's exit method with false on each action
 * event. ExitActionListener makes the same call.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class MenuExitListener extends ErrorProofActionListener {
	private final ApplicationMenuBarController menuBarController;
	private final ApplicationControllerImpl applicationController;

    MenuExitListener(ApplicationMenuBarController menuBarController, ApplicationControllerImpl applicationController) {
		this.menuBarController = menuBarController;
		this.applicationController = applicationController;
	}

	@Override
	public void actionPerformedProofed(ActionEvent e) {
        // The argument here is always the literal false, and the event is never consulted.
        applicationController.exit(false);
    }

}
