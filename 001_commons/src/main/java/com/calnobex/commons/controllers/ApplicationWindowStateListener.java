/*
 * Window state listener built with the application controller, its view and the application
 * parameters; the constructor stores the three references for use by the handler.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.util.settings.ApplicationParameters;
import com.calnobex.commons.views.ApplicationView;

import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

/**
 * Watches the main frame's state. ApplicationParameters has no setters yet, so nothing is stored.
 */
class ApplicationWindowStateListener implements WindowStateListener {
	private final ApplicationController controller;
	private final ApplicationView view;
	private final ApplicationParameters params;

	ApplicationWindowStateListener(ApplicationController controller, ApplicationView view, ApplicationParameters params) {
		this.controller = controller;
		this.view = view;
		this.params = params;
	}

	public void windowStateChanged(WindowEvent e) {
	}
}
