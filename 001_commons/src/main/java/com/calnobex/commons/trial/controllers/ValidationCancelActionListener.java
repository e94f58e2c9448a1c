/*
 * Quit handler for the validation failed dialog that stores CANCEL_OPTION as the dialog result
 * through the controller's static setter and then closes the dialog with false.
 */
package com.calnobex.commons.trial.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import javax.swing.JOptionPane;
import java.awt.event.ActionEvent;

class ValidationCancelActionListener extends ErrorProofActionListener {
	
	private final ValidationFailedDialogController controller;

	ValidationCancelActionListener(ValidationFailedDialogController controller) {
		this.controller = controller;
	}

	public void actionPerformedProofed(ActionEvent e) {
		ValidationFailedDialogController.setResult(controller, JOptionPane.CANCEL_OPTION);
		controller.close(false);
	}

}
