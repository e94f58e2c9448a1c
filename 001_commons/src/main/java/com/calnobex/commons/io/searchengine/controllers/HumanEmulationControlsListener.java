/*
 * Action handler that asks the human emulation settings view to update whether its human emulation
 * controls are enabled, each time the bound control fires. The view is fetched from its controller
 * through a static accessor.
 */
package com.calnobex.commons.io.searchengine.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class HumanEmulationControlsListener extends ErrorProofActionListener {
	private final HumanEmulationSettingsPanelController controller;

	HumanEmulationControlsListener(HumanEmulationSettingsPanelController controller) {
		this.controller = controller;
	}

	@Override
	public void actionPerformedProofed(ActionEvent e) {
		HumanEmulationSettingsPanelController.getView(controller).setHumanEmulationControlsEnabled();
	}
}
