/*
 * When the target model changes, copies its converted value back into the source through the
 * connector.
 */
package com.calnobex.commons.bind;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class TargetChangeListener implements PropertyChangeListener {
	private final ValueConnector connector;

	TargetChangeListener(ValueConnector connector) {
		this.connector = connector;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		connector.updateSource();
	}
}
