/*
 * Window listener that asks the application controller to exit, passing false, whenever a window
 * is about to close.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofWindowAdapter;

import java.awt.event.WindowEvent;

class ApplicationCloseListener extends ErrorProofWindowAdapter {
	private final ApplicationController controller;

	ApplicationCloseListener(ApplicationController controller) {
		this.controller = controller;
	}

	protected void windowClosingProofed(WindowEvent e) {
		this.controller.exit(false);
	}
}
