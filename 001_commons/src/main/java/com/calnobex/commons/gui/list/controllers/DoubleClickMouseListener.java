/*
 * Mouse listener on a lookup panel that fires the controller's current doubleClickAction on a
 * double click.
 */
package com.calnobex.commons.gui.list.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofMouseAdapter;

import java.awt.event.MouseEvent;

class DoubleClickMouseListener extends ErrorProofMouseAdapter {

	private final LookupComponentPanelController controller;

	DoubleClickMouseListener(LookupComponentPanelController controller) {
		this.controller = controller;
	}

	public void mouseClickedProofed(MouseEvent e) {
		// Double clicks are ignored while the lookup component is disabled; the view is read
		// through the static accessor because the field is private.
		if (LookupComponentPanelController.getLookupComponentPanelView(controller).getLookupComponent().isEnabled() && e.getClickCount() == 2) {
			controller.doubleClickAction.actionPerformed(null);
		}
	}
}
