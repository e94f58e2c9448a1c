/*
 * Action listener that asks the application controller's projects tab to open a project on each
 * action event.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class ToolBarOpenProjectListener extends ErrorProofActionListener {
	private final ApplicationToolBarController toolBarController;
	private final ApplicationControllerImpl applicationController;

	ToolBarOpenProjectListener(ApplicationToolBarController toolBarController, ApplicationControllerImpl applicationController) {
		this.toolBarController = toolBarController;
		this.applicationController = applicationController;
	}

	@Override
	public void actionPerformedProofed(ActionEvent e) {
        // The projects tab is resolved at each event, so the open request always goes to the tab
        // the controller currently holds.
        applicationController.getProjectsTab().openProject();
    }

}
