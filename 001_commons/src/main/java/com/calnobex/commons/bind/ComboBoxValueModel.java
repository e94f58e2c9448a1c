/*
 * Presents the item in a combo box's editor as a value model, reading and writing through the
 * editor rather than through the selected list entry.
 */
package com.calnobex.commons.bind;

import javax.swing.JComboBox;
import javax.swing.event.ChangeListener;

public class ComboBoxValueModel extends ComponentValueModel {

	private JComboBox comboBox;
	/**
	 * Starts as the editor item at construction; the static accessors let the package's change
	 * listener read and update it.
	 */
	private Object lastValue;
	private ChangeListener changeListener = new ComboBoxChangeListener(this);
	
	public ComboBoxValueModel(JComboBox comboBox) {
		super(comboBox);
		this.comboBox = comboBox;
		lastValue = getValue();
	}

	protected void addValueChangeListener() {
		System.err.println(comboBox.getEditor().getEditorComponent());
	}

	protected void removeValueChangeListener() {
	}
	
	public Object getValue() {
		return comboBox.getEditor().getItem();
	}
	
	public void setValue(Object value) {
		comboBox.getEditor().setItem(value);
	}

	static Object getLastValue(ComboBoxValueModel model) {
		return model.lastValue;
	}

	static Object setLastValue(ComboBoxValueModel model, Object lastValue) {
		model.lastValue = lastValue;
		return lastValue;
	}
}
