/*
 * Connector binder whose target must be a component value model, plus a helper that pushes the
 * focused component's current value back into its source.
 */
package com.calnobex.commons.bind;

import java.awt.Component;

import javax.swing.FocusManager;
import javax.swing.JComponent;

public class ComponentBinder extends ConnectorBinder {
	public ComponentBinder(JComponent component, ValueModel source, ComponentValueModel target) {
		super(component, source, target);
	}

	public ComponentBinder(JComponent component, ValueModel source, Converter converter, ComponentValueModel target) {
		super(component, source, converter, target);
	}
	
	/**
	 * Does nothing unless the focus owner is a JComponent whose binder is a ConnectorBinder;
	 * otherwise copies that target's value, converted, into the source.
	 */
	public static void updateFocusedComponent() {
		Component focused = FocusManager.getCurrentManager().getFocusOwner();
		if (focused instanceof JComponent) {
			Binder binder = BinderHolder$ComponentBinderHolder.getBinder((JComponent)focused);
			if (binder instanceof ConnectorBinder) {
				((ConnectorBinder)binder).connector.updateSource();
			}
		}
	}
}
