/*
 * Action listener for the help button of an OK/cancel dialog; its proofed handler asks the
 * controller to show help.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class OkCancelHelpListener extends ErrorProofActionListener {
	private final OkCancelDialogController controller;

	OkCancelHelpListener(OkCancelDialogController controller) {
		this.controller = controller;
	}

	public void actionPerformedProofed(ActionEvent e) {
		controller.showHelp();
	}
}
