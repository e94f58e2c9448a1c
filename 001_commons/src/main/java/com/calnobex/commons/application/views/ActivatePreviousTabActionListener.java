/*
 * Switches the projects tab view to the previous project tab whenever this menu action fires, by
 * forwarding the event to the projects-tab controller.
 */
package com.calnobex.commons.application.views;

import com.calnobex.commons.application.controllers.ProjectsTabController;
import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class ActivatePreviousTabActionListener extends ErrorProofActionListener {
	private final ProjectsTabController controller;
	private final WindowMenu menu;

	ActivatePreviousTabActionListener(WindowMenu menu, ProjectsTabController controller) {
		this.menu = menu;
		this.controller = controller;
	}

	/**
	 * The listener does no index handling, so which tab counts as previous is left entirely to the
	 * controller.
	 */
	public void actionPerformedProofed(ActionEvent e) {
		controller.activatePreviousTab();
	}
}
