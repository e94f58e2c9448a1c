package com.calnobex.commons.gui.wizard.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofAbstractAction;

import java.awt.event.ActionEvent;

/** Cancel button and Escape key of a wizard; does nothing while Cancel is disabled. */
class CancelButtonListener extends ErrorProofAbstractAction {
	private final WizardButtonsPanelController controller;

	CancelButtonListener(WizardButtonsPanelController controller) {
		this.controller = controller;
	}

	public void actionPerformedProofed(ActionEvent e) {
		if (controller.isCancelButtonEnabled())
			controller.getWizardDialogController().cancel();
	}
}
