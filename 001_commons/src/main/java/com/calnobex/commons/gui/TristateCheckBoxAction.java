/*
 * Key action that moves the check box to its next state. It first takes focus, then advances the
 * tristate model, and last fires an action event that carries the box's action command.
 */
package com.calnobex.commons.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The key action of a TristateCheckBox: moves to the next state.
 */
class TristateCheckBoxAction extends AbstractAction {

	private final TristateCheckBox checkBox;

	TristateCheckBoxAction(TristateCheckBox checkBox) {
		this.checkBox = checkBox;
	}

	public void actionPerformed(ActionEvent e) {
		checkBox.grabFocus();
		TristateDecorator.advanceState(TristateCheckBox.getTristateModel(checkBox));
		TristateCheckBox.fireActionPerformedFor(checkBox, new ActionEvent(checkBox, ActionEvent.ACTION_PERFORMED, checkBox.getActionCommand()));
	}
}
