/*
 * Presents a spinner's value as a value model; its change listener is attached and removed through
 * the hooks, and uses lastValue, first read at construction, as the old value of each event.
 */
package com.calnobex.commons.bind;

import javax.swing.JSpinner;
import javax.swing.event.ChangeListener;

public class SpinnerValueModel extends ComponentValueModel {
	private JSpinner spinner;
	private Object lastValue;
	private ChangeListener changeListener = new SpinnerChangeListener(this);
	
	protected SpinnerValueModel(JSpinner spinner) {
		super(spinner);
		this.spinner = spinner;
		lastValue = getValue();
	}
	
	protected void addValueChangeListener() {
		spinner.addChangeListener(changeListener);
	}
	
	protected void removeValueChangeListener() {
		spinner.removeChangeListener(changeListener);
	}
	
	public Object getValue() {
		return spinner.getValue();
	}

	public void setValue(Object value) {
		// JSpinner throws IllegalArgumentException for a value its spinner model does not accept.
		spinner.setValue(value);
	}

	static Object getLastValue(SpinnerValueModel model) {
		return model.lastValue;
	}

	static Object setLastValue(SpinnerValueModel model, Object lastValue) {
		model.lastValue = lastValue;
		return lastValue;
	}
}
