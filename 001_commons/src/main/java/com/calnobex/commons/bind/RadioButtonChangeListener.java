/*
 * Fires a change carrying the button's fixed value only while the button is selected, using null
 * as the old value, since the model keeps no previous value.
 */
package com.calnobex.commons.bind;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class RadioButtonChangeListener implements ChangeListener {
	private final RadioButtonValueModel radioButtonModel;
	private static final String propertyName = "".intern();
	
	RadioButtonChangeListener(RadioButtonValueModel radioButtonModel) {
		this.radioButtonModel = radioButtonModel;
	}

	public void stateChanged(ChangeEvent e) {
		Object newValue = radioButtonModel.getValue();
		if (RadioButtonValueModel.getRadioButton(radioButtonModel).isSelected()) {
			radioButtonModel.firePropertyChange(propertyName, null, newValue);
		}
	}
}
