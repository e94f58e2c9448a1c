/*
 * Side dock component that passes each focus request on to its side controller's focusRequested.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.gui.docking.SideComponent;

class DockSideComponent extends SideComponent {
	private final DockSideController controller;

	DockSideComponent(DockSideController controller) {
		this.controller = controller;
	}

	public void focusRequested() {
		controller.focusRequested();
	}
}
