/*
 * Binder that joins a source and a target value model through a ValueConnector, which syncs them
 * at once; unbinding removes the connector's listeners from both models.
 */
package com.calnobex.commons.bind;

import javax.swing.JComponent;

public class ConnectorBinder extends Binder {

	final ValueConnector connector;
	
	public ConnectorBinder(JComponent component, ValueModel source, ValueModel target) {
		super(component);
		connector = new ValueConnector(source, target);
	}
	
	public ConnectorBinder(JComponent component, ValueModel source, Converter converter, ValueModel target) {
		super(component);
		connector = new ValueConnector(source, converter, target);
	}
	
	protected void unbind() {
		connector.unbind();
	}

}
