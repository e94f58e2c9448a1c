/*
 * Action handler that selects every search engine row by calling selectAll with true on the table
 * reached through the controller's panelView each time the event fires.
 */
package com.calnobex.commons.io.searchengine.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class SelectAllSearchEnginesListener extends ErrorProofActionListener {
	private final SearchEnginesPanelController controller;

	SelectAllSearchEnginesListener(SearchEnginesPanelController controller) {
		this.controller = controller;
	}

	@Override
	public void actionPerformedProofed(ActionEvent e) {
		controller.panelView.getSearchEnginesTable().selectAll(true);
	}
}
