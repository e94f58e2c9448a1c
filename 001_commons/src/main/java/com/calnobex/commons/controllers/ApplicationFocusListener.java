/*
 * Window focus listener that passes each gained-focus and lost-focus event of the window to the
 * matching callback on the application controller.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofWindowFocusListener;

import java.awt.event.WindowEvent;

class ApplicationFocusListener extends ErrorProofWindowFocusListener {
	private final ApplicationController controller;

	ApplicationFocusListener(ApplicationController controller) {
		this.controller = controller;
	}

	public void windowGainedFocusProofed(WindowEvent e) {
		controller.onGainedFocus();
	}

	public void windowLostFocusProofed(WindowEvent e) {
		controller.onLostFocus();
	}
}
