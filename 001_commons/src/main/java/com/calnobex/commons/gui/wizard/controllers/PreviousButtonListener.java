package com.calnobex.commons.gui.wizard.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class PreviousButtonListener extends ErrorProofActionListener {
	private final WizardButtonsPanelController controller;

	PreviousButtonListener(WizardButtonsPanelController controller) {
		this.controller = controller;
	}

	public void actionPerformedProofed(ActionEvent e) {
		controller.getWizardDialogController().showPrevious();
	}
}
