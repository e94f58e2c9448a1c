/*
 * Window focus listener for a dialog: gaining focus calls the controller's onGainedFocus and
 * losing it calls onLostFocus; the event itself is not passed on.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofWindowFocusListener;

import java.awt.event.WindowEvent;

class DialogWindowFocusListener extends ErrorProofWindowFocusListener {
	private final DialogController controller;

	DialogWindowFocusListener(DialogController controller) {
		this.controller = controller;
	}

	public void windowGainedFocusProofed(WindowEvent e) {
		this.controller.onGainedFocus();
	}

	public void windowLostFocusProofed(WindowEvent e) {
		this.controller.onLostFocus();
	}
}
