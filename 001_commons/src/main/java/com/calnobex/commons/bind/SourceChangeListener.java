/*
 * On any source change event, whatever its property or values, asks its connector to refresh the
 * target value.
 */
package com.calnobex.commons.bind;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class SourceChangeListener implements PropertyChangeListener {
	private final ValueConnector connector;

	SourceChangeListener(ValueConnector connector) {
		this.connector = connector;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		ValueConnector.refreshTarget(connector);
	}
}
