/*
 * When the combo box state changes, fires a property change from the model's last recorded value
 * to the editor's current item, then stores that item as the new last value.
 */
package com.calnobex.commons.bind;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ComboBoxChangeListener implements ChangeListener {
	private final ComboBoxValueModel model;
	private static final String propertyName = "".intern();
	
	ComboBoxChangeListener(ComboBoxValueModel model) {
		this.model = model;
	}

	public void stateChanged(ChangeEvent e) {
		Object newValue = model.getValue();
		model.firePropertyChange(propertyName, ComboBoxValueModel.getLastValue(model), newValue);
		ComboBoxValueModel.setLastValue(model, newValue);
	}
}
