/*
 * Mouse listener that stops the application controller's blinker when the component it is attached
 * to is double-clicked.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofMouseAdapter;

import java.awt.event.MouseEvent;

class BlinkUnblinkMouseListener extends ErrorProofMouseAdapter {
	private final ApplicationControllerImpl applicationController;

	BlinkUnblinkMouseListener(ApplicationControllerImpl applicationController) {
		this.applicationController = applicationController;
	}

	@Override
	protected void mouseClickedProofed(MouseEvent e) {
		// This matches only a click count of exactly two, so single clicks and triple clicks leave
		// the blinker as it is.
		if (e.getClickCount() == 2)
            ApplicationControllerImpl.getBlinker(applicationController).unblink();
    }

}
