/*
 * Keeps a list of property change listeners for one source object and fires events to them,
 * skipping any change whose old and new values count as equal.
 */
package com.calnobex.commons.bind;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EasyPropertyChangeSupport {
	private Object source;
	/**
	 * A plain list, so a listener added twice is called twice, and one remove drops only its first
	 * copy.
	 */
	private List listeners = new ArrayList();
	
	public EasyPropertyChangeSupport(Object source) {
		this.source = source;
	}

	public boolean hasListeners() {
		return !listeners.isEmpty();
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		listeners.remove(listener);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		listeners.add(listener);
	}
	
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {	
		int flag = ValueModel.flag;
		// Equal values fire nothing, so setting a model to the value it already has raises no
		// event.
		if (valuesEqual(oldValue, newValue)) {
			return;
		}
		
		PropertyChangeEvent event = new PropertyChangeEvent(source, propertyName, oldValue, newValue);
		for (Iterator it = listeners.iterator(); it.hasNext(); ) {
			PropertyChangeListener listener = (PropertyChangeListener)it.next();
			listener.propertyChange(event);
			if (flag != 0) {
				break;
			}
		}
	}

	private boolean valuesEqual(Object oldValue, Object newValue) {
		if (oldValue == newValue) {
			return true;
		}
		if (oldValue == null || newValue == null) {
			return false;
		}

		// URLs are compared by their text because URL.equals may resolve host names, so two URLs
		// naming different hosts with one address could otherwise count as equal.
		if (oldValue instanceof URL || newValue instanceof URL) {
			return oldValue.toString().equals(newValue.toString());
		}

		return oldValue.equals(newValue);
	}

}
