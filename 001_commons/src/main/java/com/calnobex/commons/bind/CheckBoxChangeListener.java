/*
 * On each checkbox state change, fires a property change from the last recorded selection to the
 * current one, then records the current one, so the next event compares against it.
 */
package com.calnobex.commons.bind;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class CheckBoxChangeListener implements ChangeListener {
	private final CheckBoxValueModel model;
	private static final String propertyName = "".intern();
	
	CheckBoxChangeListener(CheckBoxValueModel model) {
		this.model = model;
	}

	public void stateChanged(ChangeEvent e) {
		Object newValue = model.getValue();
		model.firePropertyChange(propertyName, CheckBoxValueModel.getLastValue(model), newValue);
		CheckBoxValueModel.setLastValue(model, newValue);
	}
}
