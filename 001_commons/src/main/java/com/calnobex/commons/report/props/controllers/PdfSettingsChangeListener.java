/*
 * On each change event, refreshes the preview panel and then applies the custom size settings,
 * unless the controller's updating flag is set. The preview refresh sits outside the flag check,
 * so it also runs while another apply is in progress.
 */
package com.calnobex.commons.report.props.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofChangeListener;

import javax.swing.event.ChangeEvent;

class PdfSettingsChangeListener extends ErrorProofChangeListener {
	private final PDFReportSettingsPanelController controller;

	PdfSettingsChangeListener(PDFReportSettingsPanelController controller) {
		this.controller = controller;
	}

	protected void stateChangedProofed(ChangeEvent event) {
		PDFReportSettingsPanelController.getPanelView(this.controller)
			.updatePreviewPanel();
		if (!PDFReportSettingsPanelController.isUpdating(this.controller)) {
			PDFReportSettingsPanelController.setUpdating(this.controller,
				true);
			// The flag is raised around this call so that flag-checking listeners skip their own
			// apply meanwhile.
			PDFReportSettingsPanelController.applyCustomSizeSettings(this.controller);
			PDFReportSettingsPanelController.setUpdating(this.controller,
				false);
		}

	}
}
