/*
 * Window adapter that hands the window-closing event, unchanged, to its dialog controller through
 * the error-proof base's proofed hook.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofWindowAdapter;

import java.awt.event.WindowEvent;

class DialogWindowClosingListener extends ErrorProofWindowAdapter {
	private final DialogController controller;

	DialogWindowClosingListener(DialogController controller) {
		this.controller = controller;
	}

	protected void windowClosingProofed(WindowEvent e) {
		this.controller.windowClosing(e);
	}
}
