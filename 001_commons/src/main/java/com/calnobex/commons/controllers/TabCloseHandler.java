/*
 * Passes a close request from the closeable tabbed pane to the controller, wrapping the tab at the
 * reported index in a one-element array.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.views.CloseableTabbedPane;

class TabCloseHandler implements CloseableTabbedPane.Handler {
	private final CloseableSingleTypeTabController controller;

	TabCloseHandler(CloseableSingleTypeTabController controller) {
		this.controller = controller;
	}

	public void handle(int index, int target) {
		controller.onTabClose(new PresentationController[] {controller.getTab(index)});
	}
}
