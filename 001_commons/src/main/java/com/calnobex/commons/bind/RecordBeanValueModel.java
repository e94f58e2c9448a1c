/*
 * Value model over one field of a record bean. Reads and writes go straight to the bean. Change
 * notices come from a record listener on the bean, which is registered only while this model has
 * listeners of its own.
 */
package com.calnobex.commons.bind;

import com.calnobex.commons.data.FieldModifiedListener;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.Field;

import java.beans.PropertyChangeListener;

/** The value of a field of a record bean. */
public class RecordBeanValueModel extends ValueModel {
	private final RecordBean bean;
	private final Field field;
	private final FieldModifiedListener fieldListener;
	/**
	 * The model itself is the source of the change events it fires.
	 */
	private final EasyPropertyChangeSupport changeSupport = new EasyPropertyChangeSupport(this);

	public RecordBeanValueModel(RecordBean bean, Field field) {
		this.bean = bean;
		this.field = field;
		fieldListener = new ValueModelFieldListener(this, field, field);
	}

	public Object getValue() {
		return bean.get(field);
	}

	public void setValue(Object value) {
		bean.set(field, value);
	}

	public void addValueChangeListener(PropertyChangeListener listener) {
		// The first listener added registers fieldListener on the bean, and the last one removed
		// in removeValueChangeListener unregisters it.
		if (!changeSupport.hasListeners()) {
			bean.addRecordModifiedListener(fieldListener);
		}
		changeSupport.addPropertyChangeListener(listener);
	}

	public void removeValueChangeListener(PropertyChangeListener listener) {
		changeSupport.removePropertyChangeListener(listener);
		if (!changeSupport.hasListeners()) {
			bean.removeRecordModifiedListener(fieldListener);
		}
	}

	void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		changeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}
}
