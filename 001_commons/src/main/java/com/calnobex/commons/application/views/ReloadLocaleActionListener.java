/*
 * Reloads the resource bundles at runtime and then reapplies the JVM default locale so that the
 * interface picks up the refreshed texts.
 */
package com.calnobex.commons.application.views;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;
import com.calnobex.commons.util.RuntimeI18N;

import java.awt.event.ActionEvent;
import java.util.Locale;

class ReloadLocaleActionListener extends ErrorProofActionListener {
	private final ApplicationControllerImpl controller;

	ReloadLocaleActionListener(ApplicationControllerImpl controller) {
		this.controller = controller;
	}

	public void actionPerformedProofed(ActionEvent e) {
		// Bundles are reloaded before the locale is set, so the controller's locale change reads
		// the fresh resources.
		RuntimeI18N.reloadResourceBundles();
		controller.setLocale(Locale.getDefault());
	}
}
