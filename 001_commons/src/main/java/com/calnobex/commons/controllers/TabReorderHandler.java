/*
 * Passes a drag-reorder from the closeable tabbed pane to the controller, moving the tab at index
 * to the target position.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.views.CloseableTabbedPane;

class TabReorderHandler implements CloseableTabbedPane.Handler {
	private final CloseableSingleTypeTabController controller;

	TabReorderHandler(CloseableSingleTypeTabController controller) {
		this.controller = controller;
	}

	public void handle(int index, int target) {
		controller.moveTab(index, target);
	}
}
