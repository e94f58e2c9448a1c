package com.calnobex.commons.gui.wizard.controllers;

import com.calnobex.commons.controllers.Controller;
import com.calnobex.commons.controllers.LayWorker;
import com.calnobex.commons.controllers.PresentationController;

import java.awt.BorderLayout;

/** Lays the sub-controller of a ContainerWizardPanelController into its container view. */
class SubControllerListener extends LayWorker {
	private final ContainerWizardPanelController controller;

	SubControllerListener(ContainerWizardPanelController controller) {
		this.controller = controller;
	}

	public void add(Controller parent, PresentationController child) {
		ContainerWizardPanelController.getContainerView(controller).add(child.getContainer(), BorderLayout.CENTER);
	}
}
