/*
 * Center dock component that answers a focus request by focusing the container of the dock
 * controller's content controller.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.gui.docking.CenterComponent;

class DockCenterComponent extends CenterComponent {
	private final DockCenterController controller;

	DockCenterComponent(DockCenterController controller) {
		this.controller = controller;
	}

	public void focusRequested() {
		controller.getContentController().getContainer().requestFocus();
	}
}
