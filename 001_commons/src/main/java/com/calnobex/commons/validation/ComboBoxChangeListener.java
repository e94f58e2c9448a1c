package com.calnobex.commons.validation;

import com.calnobex.commons.controllers.NotProperlyFilledFieldException;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** Validates a combo box again when its text changes, which colours it. */
class ComboBoxChangeListener implements PropertyChangeListener {
	private final ComboBoxValidator validator;

	ComboBoxChangeListener(ComboBoxValidator validator) {
		this.validator = validator;
	}

	/**
	 * Runs on each change it is registered for. A failed check only colours the field and never
	 * stops the edit.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		try {
			validator.validate();
		} catch (NotProperlyFilledFieldException e) {
			// the field is coloured; the message is shown when the dialog is confirmed
		}
	}
}
