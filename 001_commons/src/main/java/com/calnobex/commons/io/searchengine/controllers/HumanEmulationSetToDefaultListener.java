/*
 * On an action event, puts the between-page and between-query delays of the controller's strategy
 * back to their defaults. The use-emulation flag keeps its current value.
 */
package com.calnobex.commons.io.searchengine.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class HumanEmulationSetToDefaultListener extends ErrorProofActionListener {
	private final HumanEmulationSettingsPanelController controller;

	HumanEmulationSetToDefaultListener(HumanEmulationSettingsPanelController controller) {
		this.controller = controller;
	}

	@Override
	public void actionPerformedProofed(ActionEvent e) {
		HumanEmulationSettingsPanelController.getStrategy(controller).setToDefault();
	}
}
