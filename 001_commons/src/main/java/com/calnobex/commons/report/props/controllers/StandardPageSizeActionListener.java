/*
 * When a standard page size is chosen, copies its width and height in inches into the custom size
 * spinners. It then updates the custom size enabled state and applies the page settings. The
 * controller's updating flag is set for the whole sequence without first being checked, so
 * flag-checking listeners fired by the spinner changes skip their own apply.
 */
package com.calnobex.commons.report.props.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;
import com.calnobex.commons.report.props.data.PDFPageFormat;

import java.awt.event.ActionEvent;

class StandardPageSizeActionListener extends ErrorProofActionListener {
	private final PDFReportSettingsPanelController controller;

	StandardPageSizeActionListener(PDFReportSettingsPanelController controller) {
		this.controller = controller;
	}

	public void actionPerformedProofed(ActionEvent event) {
		PDFReportSettingsPanelController.setUpdating(this.controller, true);
		// The combo box must have a selection; a null item fails on the getWidthInInches call.
		PDFPageFormat pageFormat = (PDFPageFormat)PDFReportSettingsPanelController.getPanelView(this.controller)
			.getStandartPageSizesComboBox().getSelectedItem();
		PDFReportSettingsPanelController.getPanelView(this.controller).getCustomWidthSpinner()
			.setValue(new Double(pageFormat.getWidthInInches()));
		PDFReportSettingsPanelController.getPanelView(this.controller).getCustomHeightSpinner()
			.setValue(new Double(pageFormat.getHeightInInches()));
		PDFReportSettingsPanelController.getPanelView(this.controller).setCustomSizeEnabled();
		// Runs only after both spinners hold the new values, so the applied settings use them.
		PDFReportSettingsPanelController.applyPageSettings(this.controller);
		PDFReportSettingsPanelController.setUpdating(this.controller, false);
	}
}
