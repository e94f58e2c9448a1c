/*
 * Switches the application to the fixed locale captured at construction when its menu entry is
 * chosen.
 */
package com.calnobex.commons.application.views;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;
import java.util.Locale;

class SetLocaleActionListener extends ErrorProofActionListener {
	private final ApplicationControllerImpl controller;
	private final Locale locale;

	SetLocaleActionListener(ApplicationControllerImpl controller, Locale locale) {
		this.controller = controller;
		this.locale = locale;
	}

	public void actionPerformedProofed(ActionEvent e) {
		// One listener exists per offered locale, and the event itself is not consulted.
		controller.setLocale(locale);
	}
}
