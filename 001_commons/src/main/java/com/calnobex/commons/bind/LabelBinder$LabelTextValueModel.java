/*
 * Exposes a label's text as a value model; labels are not user-editable, so no change listener is
 * installed, and setValue takes only a String or null.
 */
package com.calnobex.commons.bind;

import javax.swing.JLabel;

public class LabelBinder$LabelTextValueModel extends ComponentValueModel {
	private JLabel label;

	public LabelBinder$LabelTextValueModel(JLabel label) {
		super(label);
		this.label = label;
	}
	
	protected void addValueChangeListener() {
	}

	protected void removeValueChangeListener() {
	}

	public Object getValue() {
		return label.getText();
	}

	public void setValue(Object value) {
		label.setText((String)value);
	}
}
