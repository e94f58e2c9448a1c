/*
 * On each spinner change, fires a property change from the last recorded value to the spinner's
 * current value, then records the current one for the next event.
 */
package com.calnobex.commons.bind;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SpinnerChangeListener implements ChangeListener {
	private final SpinnerValueModel model;
	private static final String propertyName = "".intern();
	
	SpinnerChangeListener(SpinnerValueModel model) {
		this.model = model;
	}

	public void stateChanged(ChangeEvent e) {
		Object newValue = model.getValue();
		model.firePropertyChange(propertyName, SpinnerValueModel.getLastValue(model), newValue);
		SpinnerValueModel.setLastValue(model, newValue);
	}
}
