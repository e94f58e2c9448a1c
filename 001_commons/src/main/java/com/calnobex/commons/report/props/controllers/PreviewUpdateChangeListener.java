/*
 * Refreshes the PDF settings preview panel on every change event. It never checks the updating
 * flag, so it keeps the preview current even during an apply.
 */
package com.calnobex.commons.report.props.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofChangeListener;

import javax.swing.event.ChangeEvent;

class PreviewUpdateChangeListener extends ErrorProofChangeListener {
	private final PDFReportSettingsPanelController controller;

	private PreviewUpdateChangeListener(PDFReportSettingsPanelController controller) {
		this.controller = controller;
	}

	protected void stateChangedProofed(ChangeEvent event) {
		PDFReportSettingsPanelController.getPanelView(this.controller)
			.updatePreviewPanel();
	}

	/**
	 * This is the package-visible way to build the listener; it passes only the controller on to
	 * the private constructor.
	 */
	PreviewUpdateChangeListener(PDFReportSettingsPanelController controller, StandardPageSizeActionListener accessMarker) {
		this(controller);
	}
}
