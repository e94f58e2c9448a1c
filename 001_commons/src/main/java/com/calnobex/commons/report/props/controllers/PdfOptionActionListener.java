/*
 * On an action event, applies the page settings of the PDF settings panel through its controller.
 * It does nothing while the controller's updating flag shows an apply is already running. The flag
 * stays raised for the whole call, so events fired during the apply are skipped by listeners that
 * check it.
 */
package com.calnobex.commons.report.props.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class PdfOptionActionListener extends ErrorProofActionListener {
	private final PDFReportSettingsPanelController controller;

	PdfOptionActionListener(PDFReportSettingsPanelController controller) {
		this.controller = controller;
	}

	public void actionPerformedProofed(ActionEvent event) {
		if (!PDFReportSettingsPanelController.isUpdating(this.controller)) {
			PDFReportSettingsPanelController.setUpdating(this.controller,
				true);
			PDFReportSettingsPanelController.applyPageSettings(this.controller);
			PDFReportSettingsPanelController.setUpdating(this.controller,
				false);
		}

	}
}
