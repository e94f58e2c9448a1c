/*
 * Stores a component's binder as a Swing client property under a fixed key, so any holder built
 * for the same component reads and replaces the same binder.
 */
package com.calnobex.commons.bind;

import javax.swing.JComponent;

public class BinderHolder$ComponentBinderHolder extends BinderHolder {
	private JComponent component;
	
	public BinderHolder$ComponentBinderHolder(JComponent component) {
		this.component = component;
	}
	
	public Binder getBinder() {
		return BinderHolder$ComponentBinderHolder.getBinder(component);
	}

	private static final String bindingKey = "".intern();

	public static Binder getBinder(JComponent component) {
		return (Binder)component.getClientProperty(bindingKey);
	}

	public void setBinder(Binder binder) {
		component.putClientProperty(bindingKey, binder);
	}
}
