package com.calnobex.commons.gui;

import javax.swing.JButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Shows the primary button of a DropdownButton rolled over while its arrow is.
 */
class DialogWindowClosingListener implements ChangeListener {

	private final DropdownButton button;
	private final JButton primaryButton;

	DialogWindowClosingListener(DropdownButton button, JButton primaryButton) {
		this.button = button;
		this.primaryButton = primaryButton;
	}

	public void stateChanged(ChangeEvent e) {
		// Copies the arrow's rollover state, so both halves of the button light up together.
		primaryButton.getModel().setRollover(button.getArrowButton().getModel().isRollover());
	}
}
