/*
 * Action listener whose proofed handler submits the OK dialog by calling the controller's static
 * submit with that controller.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class OkDialogSubmitListener extends ErrorProofActionListener {
	private final OkDialogController controller;

	OkDialogSubmitListener(OkDialogController controller) {
		this.controller = controller;
	}

	public void actionPerformedProofed(ActionEvent e) {
		OkDialogController.submit(controller);
	}
}
