/*
 * An action listener built on ErrorProofActionListener that calls the dialog controller's
 * doubleClick for each action event it receives; the event's details are not used.
 */
package com.calnobex.commons.gui.list.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class DialogDoubleClickListener extends ErrorProofActionListener {
	private final ListComponentDialogController controller;

	DialogDoubleClickListener(ListComponentDialogController controller) {
		this.controller = controller;
	}

	public void actionPerformedProofed(ActionEvent e) {
		controller.doubleClick();
	}
}
