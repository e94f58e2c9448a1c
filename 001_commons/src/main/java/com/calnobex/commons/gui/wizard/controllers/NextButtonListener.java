package com.calnobex.commons.gui.wizard.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class NextButtonListener extends ErrorProofActionListener {
	private final WizardButtonsPanelController controller;

	NextButtonListener(WizardButtonsPanelController controller) {
		this.controller = controller;
	}

	public void actionPerformedProofed(ActionEvent e) {
		controller.getWizardDialogController().showNext();
	}
}
