/*
 * Passes a tab selection from the closeable tabbed pane to the controller by activating the tab at
 * the reported index.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.views.CloseableTabbedPane;

class TabSelectionHandler implements CloseableTabbedPane.Handler {
	private final CloseableSingleTypeTabController controller;

	TabSelectionHandler(CloseableSingleTypeTabController controller) {
		this.controller = controller;
	}

	public void handle(int index, int target) {
		controller.activateTab(controller.getTab(index));
	}
}
