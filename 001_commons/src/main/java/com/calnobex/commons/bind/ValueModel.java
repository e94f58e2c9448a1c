/*
 * Abstract value holder with read, write and change-listener methods, which connectors and binders
 * keep in sync with one another.
 */
package com.calnobex.commons.bind;

import java.beans.PropertyChangeListener;

public abstract class ValueModel {
	public abstract Object getValue();
	public abstract void setValue(Object value);
	public abstract void addValueChangeListener(PropertyChangeListener listener);
	public abstract void removeValueChangeListener(PropertyChangeListener listener);
	public static int flag = 0;
}
