/*
 * Lays a child into the ContainerPanelController given at construction: add puts the child's
 * container at the center of that controller's wizard panel view.
 */
package com.calnobex.commons.controllers;

import java.awt.BorderLayout;

/**
 * Lays the sub-controller of a ContainerPanelController into its view.
 */
class SubControllerListener extends LayWorker {
	private final ContainerPanelController controller;

	SubControllerListener(ContainerPanelController controller) {
		this.controller = controller;
	}

	public void add(Controller parent, PresentationController child) {
		ContainerPanelController.getWizardPanelView(controller).add(child.getContainer(), BorderLayout.CENTER);
	}
}
