/*
 * Action listener that calls the application controller's showTutorial on each action event.
 * Nothing from the event is used.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class MenuTutorialListener extends ErrorProofActionListener {
	private final ApplicationMenuBarController menuBarController;
	private final ApplicationControllerImpl applicationController;

    MenuTutorialListener(ApplicationMenuBarController menuBarController, ApplicationControllerImpl applicationController) {
		this.menuBarController = menuBarController;
		this.applicationController = applicationController;
	}

	@Override
	public void actionPerformedProofed(ActionEvent e) {
        // Unlike the project listeners, this goes straight to the application controller rather
        // than through the projects tab.
        applicationController.showTutorial();
    }

}
