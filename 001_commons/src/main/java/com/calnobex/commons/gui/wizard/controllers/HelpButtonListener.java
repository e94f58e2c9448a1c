package com.calnobex.commons.gui.wizard.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class HelpButtonListener extends ErrorProofActionListener {
	private final WizardButtonsPanelController controller;

	HelpButtonListener(WizardButtonsPanelController controller) {
		this.controller = controller;
	}

	public void actionPerformedProofed(ActionEvent e) {
		controller.getWizardDialogController().showHelp();
	}
}
