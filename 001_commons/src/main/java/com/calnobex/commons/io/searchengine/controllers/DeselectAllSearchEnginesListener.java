/*
 * Action handler that clears the selection of every search engine row by calling selectAll with
 * false on the table read from the controller's panelView when the event fires.
 */
package com.calnobex.commons.io.searchengine.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class DeselectAllSearchEnginesListener extends ErrorProofActionListener {
	private final SearchEnginesPanelController controller;

	DeselectAllSearchEnginesListener(SearchEnginesPanelController controller) {
		this.controller = controller;
	}

	@Override
	public void actionPerformedProofed(ActionEvent e) {
		controller.panelView.getSearchEnginesTable().selectAll(false);
	}
}
