/*
 * Presents a checkbox's selection as a Boolean value model; the change listener is attached and
 * removed through the hook methods, and lastValue, first read at construction, lets each event
 * carry the previous and new selection.
 */
package com.calnobex.commons.bind;

import javax.swing.JCheckBox;
import javax.swing.event.ChangeListener;

public class CheckBoxValueModel extends ComponentValueModel {
	private JCheckBox checkBox;
	private Object lastValue;
	private ChangeListener changeListener = new CheckBoxChangeListener(this);
	
	public CheckBoxValueModel(JCheckBox checkBox) {
		super(checkBox);
		this.checkBox = checkBox;
		lastValue = getValue();
	}
	
	protected void addValueChangeListener() {
		checkBox.addChangeListener(changeListener);
	}
	
	protected void removeValueChangeListener() {
		checkBox.removeChangeListener(changeListener);
	}
	
	public Object getValue() {
		return checkBox.isSelected();
	}
	
	public void setValue(Object value) {
		// Only Boolean.TRUE selects the box; null, false or any other object clears it.
		checkBox.setSelected(Boolean.TRUE.equals(value));
	}

	static Object getLastValue(CheckBoxValueModel model) {
		return model.lastValue;
	}

	static Object setLastValue(CheckBoxValueModel model, Object lastValue) {
		model.lastValue = lastValue;
		return lastValue;
	}
}
