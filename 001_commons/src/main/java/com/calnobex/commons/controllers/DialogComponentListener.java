package com.calnobex.commons.controllers;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Activates the dialog's controllers when the dialog is shown.
 */
class DialogComponentListener extends ComponentAdapter {
	private final DialogController controller;

	DialogComponentListener(DialogController controller) {
		this.controller = controller;
	}

	/**
	 * Runs each time the dialog is shown, not only the first time.
	 */
	public void componentShown(ComponentEvent e) {
		controller.activate();
	}
}
