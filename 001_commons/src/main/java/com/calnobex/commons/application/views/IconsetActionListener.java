/*
 * Applies a named iconset when its menu entry is chosen, delegating to UiUtil with the application
 * controller.
 */
package com.calnobex.commons.application.views;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;
import com.calnobex.commons.util.UiUtil;

import java.awt.event.ActionEvent;

class IconsetActionListener extends ErrorProofActionListener {
	private final ApplicationControllerImpl controller;
	private final String iconsetName;

	IconsetActionListener(ApplicationControllerImpl controller, String iconsetName) {
		this.controller = controller;
		this.iconsetName = iconsetName;
	}

	public void actionPerformedProofed(ActionEvent e) {
		// The iconset name is fixed per listener, so every iconset entry carries its own instance.
		UiUtil.setIconset(controller, iconsetName);
	}
}
