/*
 * Applies the PDF panel's page settings when an action event arrives, and does nothing while the
 * controller's updating flag is set. Raising the flag around applyPageSettings stops other
 * flag-checking listeners from starting a nested apply while this one runs.
 */
package com.calnobex.commons.report.props.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class PdfOptionChangeActionListener extends ErrorProofActionListener {
	private final PDFReportSettingsPanelController controller;

	PdfOptionChangeActionListener(PDFReportSettingsPanelController controller) {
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
