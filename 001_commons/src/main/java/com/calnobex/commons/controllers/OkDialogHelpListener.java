/*
 * Action listener for the help button of an OK dialog; its proofed handler asks the controller to
 * show help.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class OkDialogHelpListener extends ErrorProofActionListener {
	private final OkDialogController controller;

	OkDialogHelpListener(OkDialogController controller) {
		this.controller = controller;
	}

	public void actionPerformedProofed(ActionEvent e) {
		controller.showHelp();
	}
}
