package com.calnobex.commons.controllers;

import com.calnobex.commons.util.settings.ApplicationParameters;
import com.calnobex.commons.views.ApplicationView;

import java.awt.event.ComponentAdapter;

/**
 * Watches the main frame's size and place. ApplicationParameters has no setters yet, so nothing is stored.
 */
class ApplicationComponentListener extends ComponentAdapter {
	private final ApplicationController controller;
	private final ApplicationView view;
	private final ApplicationParameters params;

	/**
	 * Holds the controller, the view and the parameters it was created for.
	 */
	ApplicationComponentListener(ApplicationController controller, ApplicationView view, ApplicationParameters params) {
		this.controller = controller;
		this.view = view;
		this.params = params;
	}
}
