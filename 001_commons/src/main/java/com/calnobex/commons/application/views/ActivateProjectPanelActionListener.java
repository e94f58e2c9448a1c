/*
 * Brings one specific project panel to the front when its menu entry is chosen, by handing the
 * panel controller captured at construction to the projects-tab controller.
 */
package com.calnobex.commons.application.views;

import com.calnobex.commons.application.controllers.ProjectPanelController;
import com.calnobex.commons.application.controllers.ProjectsTabController;
import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class ActivateProjectPanelActionListener extends ErrorProofActionListener {
	private final ProjectsTabController controller;
	private final ProjectPanelController panelController;
	private final WindowMenu menu;

	ActivateProjectPanelActionListener(WindowMenu menu, ProjectsTabController controller, ProjectPanelController panelController) {
		this.menu = menu;
		this.controller = controller;
		this.panelController = panelController;
	}

	/**
	 * The target panel is fixed per listener instance, so each panel's menu entry needs its own
	 * listener, and the event contents are ignored.
	 */
	public void actionPerformedProofed(ActionEvent e) {
		controller.activateTab(panelController);
	}
}
