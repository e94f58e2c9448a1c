/*
 * Activates a tab inside the currently shown project panel when the matching tab menu item is
 * chosen, resolving the tab from the item at click time.
 */
package com.calnobex.commons.application.views;

import com.calnobex.commons.application.controllers.ProjectTabController;
import com.calnobex.commons.application.controllers.ProjectsTabController;
import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class ActivateTabActionListener extends ErrorProofActionListener {
	private final ProjectsTabController controller;
	private final TabMenuItem tabItem;
	private final WindowMenu menu;

	ActivateTabActionListener(WindowMenu menu, ProjectsTabController controller, TabMenuItem tabItem) {
		this.menu = menu;
		this.controller = controller;
		this.tabItem = tabItem;
	}

	/**
	 * The current panel's sub-controller must be a ProjectTabController, or the cast throws; the
	 * tab is looked up from the item on each click, not at construction.
	 */
	public void actionPerformedProofed(ActionEvent e) {
		((ProjectTabController) controller.getCurrentProjectPanelController().getSubController()).activateTab(TabMenuItem.getTab(tabItem));
	}
}
