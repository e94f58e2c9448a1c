/*
 * Switches the application's look and feel to the one described by the info captured at
 * construction when its menu entry is chosen.
 */
package com.calnobex.commons.application.views;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

import javax.swing.UIManager;

class LookAndFeelActionListener extends ErrorProofActionListener {
	private final ApplicationControllerImpl controller;
	private final UIManager.LookAndFeelInfo lookAndFeelInfo;

	LookAndFeelActionListener(ApplicationControllerImpl controller, UIManager.LookAndFeelInfo lookAndFeelInfo) {
		this.controller = controller;
		this.lookAndFeelInfo = lookAndFeelInfo;
	}

	public void actionPerformedProofed(ActionEvent e) {
		// Only the class name is passed on, so the controller is responsible for loading and
		// installing that look-and-feel class.
		controller.setLookAndFeel(lookAndFeelInfo.getClassName());
	}
}
