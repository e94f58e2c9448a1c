/*
 * Action listener that closes all projects in the application controller's projects tab on each
 * action event, passing true to closeAllProjects.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class MenuCloseAllProjectsListener extends ErrorProofActionListener {
	private final ApplicationMenuBarController menuBarController;
	private final ApplicationControllerImpl applicationController;

    MenuCloseAllProjectsListener(ApplicationMenuBarController menuBarController, ApplicationControllerImpl applicationController) {
		this.menuBarController = menuBarController;
		this.applicationController = applicationController;
	}

	@Override
	public void actionPerformedProofed(ActionEvent e) {
        // The projects tab is fetched from the controller at every event rather than stored, so
        // the listener always acts on the tab the controller currently returns.
        applicationController.getProjectsTab().closeAllProjects(true);
    }

}
