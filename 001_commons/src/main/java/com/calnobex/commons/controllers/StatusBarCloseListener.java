/*
 * Handles a close action by hiding the StatusBarController given at construction; the work sits in
 * the actionPerformedProofed method its base class declares.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class StatusBarCloseListener extends ErrorProofActionListener {
	private final StatusBarController controller;

	StatusBarCloseListener(StatusBarController controller) {
		this.controller = controller;
	}

	public void actionPerformedProofed(ActionEvent e) {
		controller.setVisible(false);
	}
}
