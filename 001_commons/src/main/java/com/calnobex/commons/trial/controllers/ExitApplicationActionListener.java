/*
 * Button handler for the trial start dialog that ends the whole JVM with exit status -1 instead of
 * returning control to the dialog.
 */
package com.calnobex.commons.trial.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class ExitApplicationActionListener extends ErrorProofActionListener {
	
	private final TrialStartDialogController controller;

	ExitApplicationActionListener(TrialStartDialogController controller) {
		this.controller = controller;
	}

	public void actionPerformedProofed(ActionEvent e) {
		System.exit(-1);
	}

}
