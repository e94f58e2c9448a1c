/*
 * Action listener for the OK button of an OK/cancel dialog; its proofed handler calls the
 * controller's finish.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class OkCancelOkListener extends ErrorProofActionListener {
	private final OkCancelDialogController controller;

	OkCancelOkListener(OkCancelDialogController controller) {
		this.controller = controller;
	}

	public void actionPerformedProofed(ActionEvent e) {
		controller.finish();
	}
}
