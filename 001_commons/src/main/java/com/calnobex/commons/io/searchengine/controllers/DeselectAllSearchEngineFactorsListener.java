/*
 * Action handler that clears the selection of every entry in the factor table by passing false to
 * selectAll. The view is fetched from the controller through the static getView accessor on each
 * event.
 */
package com.calnobex.commons.io.searchengine.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class DeselectAllSearchEngineFactorsListener extends ErrorProofActionListener {
	private final UseSearchEnginesFactorsPanelController controller;

	DeselectAllSearchEngineFactorsListener(UseSearchEnginesFactorsPanelController controller) {
		this.controller = controller;
	}

	@Override
	public void actionPerformedProofed(ActionEvent e) {
		UseSearchEnginesFactorsPanelController.getView(controller).getSearchEnginesTable().selectAll(false);
	}
}
