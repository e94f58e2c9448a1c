/*
 * Forwards each action event from the report type combo box to ReportTypePanelController. The
 * controller writes the selected type into the report format and invalidates the card
 * sub-controller's data.
 */
package com.calnobex.commons.report.props.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class ReportTypeActionListener extends ErrorProofActionListener {
	private final ReportTypePanelController controller;

	ReportTypeActionListener(ReportTypePanelController controller) {
		this.controller = controller;
	}

	public void actionPerformedProofed(ActionEvent event) {
		ReportTypePanelController.handleReportTypeChange(this.controller);
	}
}
