/*
 * Action handler that reloads the search engine table whenever the bound control fires, by passing
 * its controller to SearchEnginesPanelController's static refreshTable.
 */
package com.calnobex.commons.io.searchengine.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class SearchEnginesRefreshListener extends ErrorProofActionListener {
	private final SearchEnginesPanelController controller;

	SearchEnginesRefreshListener(SearchEnginesPanelController controller) {
		this.controller = controller;
	}

	@Override
	public void actionPerformedProofed(ActionEvent e) {
		SearchEnginesPanelController.refreshTable(controller);
	}
}
