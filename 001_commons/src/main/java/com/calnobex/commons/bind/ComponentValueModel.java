/*
 * Base for value models that read a Swing component. Subclasses supply the steps that hook and
 * unhook the component's own events, and they report changes through firePropertyChange, which
 * reaches the listeners kept in changeSupport.
 */
package com.calnobex.commons.bind;

import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

/**
 * The value of a component. The component's own listener is attached while
 * the model has value change listeners.
 */
public abstract class ComponentValueModel extends ValueModel {
	private final EasyPropertyChangeSupport changeSupport;

	protected ComponentValueModel(JComponent component) {
		changeSupport = new EasyPropertyChangeSupport(component);
	}

	public void addValueChangeListener(PropertyChangeListener listener) {
		// The component is hooked before the listener is added, and only when the list is still
		// empty, so the first listener triggers it once.
		if (!changeSupport.hasListeners()) {
			addValueChangeListener();
		}
		changeSupport.addPropertyChangeListener(listener);
	}

	public void removeValueChangeListener(PropertyChangeListener listener) {
		changeSupport.removePropertyChangeListener(listener);
		// The component is unhooked after the removal, once the list has become empty.
		if (!changeSupport.hasListeners()) {
			removeValueChangeListener();
		}
	}

	protected abstract void addValueChangeListener();

	protected abstract void removeValueChangeListener();

	protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		changeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}
}
