/*
 * Ties one radio button to one fixed value: getValue returns that value, and setValue selects the
 * button when the given value equals it and clears the button otherwise.
 */
package com.calnobex.commons.bind;

import javax.swing.JRadioButton;
import javax.swing.event.ChangeListener;

public class RadioButtonValueModel extends ComponentValueModel {
	private JRadioButton radioButton;
	private Object value;
	private ChangeListener changeListener = new RadioButtonChangeListener(this);

	public RadioButtonValueModel(JRadioButton radioButton, Object value) {
		super(radioButton);
		this.radioButton = radioButton;
		this.value = value;
	}

	public Object getValue() {
		return value;
	}
	
	public void setValue(Object newValue) {
		// value must not be null, since equals is called on it; a null newValue just clears the
		// button.
		if (value.equals(newValue)) {
			radioButton.setSelected(true);
		} else {
			radioButton.setSelected(false);
		}
	}

	protected void addValueChangeListener() {
		radioButton.addChangeListener(changeListener);
	}

	protected void removeValueChangeListener() {
		radioButton.removeChangeListener(changeListener);
	}

	static JRadioButton getRadioButton(RadioButtonValueModel model) {
		return model.radioButton;
	}
}
