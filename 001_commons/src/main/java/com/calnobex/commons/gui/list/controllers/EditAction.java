/*
 * Action shared by the Edit button and the Enter hot key; it calls controller.edit(), which does
 * nothing when no row is selected.
 */
package com.calnobex.commons.gui.list.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofAbstractAction;

import java.awt.event.ActionEvent;

class EditAction extends ErrorProofAbstractAction {

	private final LookupComponentPanelController controller;

	EditAction(LookupComponentPanelController controller) {
		this.controller = controller;
	}

	public void actionPerformedProofed(ActionEvent e) {
		controller.edit();
	}
}
