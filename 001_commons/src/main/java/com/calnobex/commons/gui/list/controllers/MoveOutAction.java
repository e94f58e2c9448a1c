/*
 * Action for a tree panel's Move Out button; performing it calls
 * TreeComponentPanelController.moveOut() on the selected node.
 */
package com.calnobex.commons.gui.list.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofAbstractAction;

import java.awt.event.ActionEvent;

class MoveOutAction extends ErrorProofAbstractAction {

	private final TreeComponentPanelController controller;

	MoveOutAction(TreeComponentPanelController controller) {
		this.controller = controller;
	}

	public void actionPerformedProofed(ActionEvent e) {
		controller.moveOut();
	}
}
