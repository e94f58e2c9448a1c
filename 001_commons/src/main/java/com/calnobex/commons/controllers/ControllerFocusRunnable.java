/*
 * Wraps a focus request on one component as a Runnable, so it can be queued and run later rather
 * than at once.
 */
package com.calnobex.commons.controllers;

import javax.swing.JComponent;

class ControllerFocusRunnable implements Runnable {
	private final Controller controller;
	private final JComponent component;

	ControllerFocusRunnable(Controller controller, JComponent component) {
		this.controller = controller;
		this.component = component;
	}

	public void run() {
		component.requestFocus();
	}
}
