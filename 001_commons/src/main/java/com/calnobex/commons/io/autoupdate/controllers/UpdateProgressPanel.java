/*
 * Swing view for UpdateProgressPanelController: a progress bar that shows its percentage text and
 * fills the panel's center. Static accessors let package peers reach the controller and set the
 * bar.
 */
package com.calnobex.commons.io.autoupdate.controllers;

import com.calnobex.commons.gui.locale.LocalizedPanel;

import java.awt.BorderLayout;

import javax.swing.JProgressBar;

/** View of UpdateProgressPanelController: a progress bar from 0 to 100. */
class UpdateProgressPanel extends LocalizedPanel {
	private final UpdateProgressPanelController controller;
	private final JProgressBar progressBar = new JProgressBar(0, 100);

	UpdateProgressPanel(UpdateProgressPanelController controller) {
		super(new BorderLayout());
		this.controller = controller;
		progressBar.setStringPainted(true);
		add(progressBar, BorderLayout.CENTER);
	}

	JProgressBar getProgressBar() {
		return progressBar;
	}

	static UpdateProgressPanelController getPanelController(UpdateProgressPanel panel) {
		return panel.controller;
	}

	/**
	 * Progress is a percentage, since the bar runs from 0 to 100.
	 */
	static void setProgress(UpdateProgressPanel panel, int progress) {
		panel.progressBar.setValue(progress);
	}
}
