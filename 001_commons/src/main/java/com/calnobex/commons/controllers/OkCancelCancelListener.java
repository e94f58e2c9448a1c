/*
 * Action whose proofed handler cancels its OK/cancel dialog by calling the controller's static
 * cancelDialog with that controller.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofAbstractAction;

import java.awt.event.ActionEvent;

class OkCancelCancelListener extends ErrorProofAbstractAction {
	private final OkCancelDialogController controller;

	OkCancelCancelListener(OkCancelDialogController controller) {
		this.controller = controller;
	}

	public void actionPerformedProofed(ActionEvent e) {
		OkCancelDialogController.cancelDialog(controller);
	}
}
