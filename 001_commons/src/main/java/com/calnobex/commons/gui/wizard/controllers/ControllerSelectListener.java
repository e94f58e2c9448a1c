package com.calnobex.commons.gui.wizard.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

/** Starts the wizard chosen on a ChooseWizardPanelController page. */
class ControllerSelectListener extends ErrorProofActionListener {
	private final ChooseWizardPanelController controller;
	private final Class wizardClass;

	ControllerSelectListener(ChooseWizardPanelController controller, Class wizardClass) {
		this.controller = controller;
		this.wizardClass = wizardClass;
	}

	public void actionPerformedProofed(ActionEvent e) {
		((WizardContainerPanelController)controller.getWizardDialogController()).startNewWizard(wizardClass);
	}
}
