/*
 * Action handler that hands each press to TrialStartDialogController.proceed for the controller
 * given at construction, keeping the proceed logic inside that controller.
 */
package com.calnobex.commons.trial.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class TrialStartProceedActionListener extends ErrorProofActionListener {
	
	private final TrialStartDialogController controller;

	TrialStartProceedActionListener(TrialStartDialogController controller) {
		this.controller = controller;
	}

	public void actionPerformedProofed(ActionEvent e) {
		TrialStartDialogController.proceed(this.controller);
	}

}
