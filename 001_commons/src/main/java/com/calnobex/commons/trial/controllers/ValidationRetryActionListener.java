/*
 * Retry handler that calls finish on the validation failed dialog, which closes it with OK_OPTION
 * only when the field check passes.
 */
package com.calnobex.commons.trial.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class ValidationRetryActionListener extends ErrorProofActionListener {
	
	private final ValidationFailedDialogController controller;

	ValidationRetryActionListener(ValidationFailedDialogController controller) {
		this.controller = controller;
	}

	public void actionPerformedProofed(ActionEvent e) {
		controller.finish();
	}

}
