/*
 * Base for objects that tie a Swing component to a value model; each constructor unbinds the
 * holder's current binder before storing itself, so a holder keeps only the newest one.
 */
package com.calnobex.commons.bind;

import javax.swing.JComponent;

public abstract class Binder {
	protected Binder(JComponent component) {
		this(new BinderHolder$ComponentBinderHolder(component));
	}
	
	protected Binder(BinderHolder holder) {
		unbindHolder(holder);
		holder.setBinder(this);
	}
	
	/**
	 * Calls unbind on the component's current binder, if any, but leaves that binder stored in the
	 * component.
	 */
	public static void unbind(JComponent component) {
		BinderHolder holder = new BinderHolder$ComponentBinderHolder(component);
		unbindHolder(holder);
	}

	private static void unbindHolder(BinderHolder holder) {
		Binder binder = holder.getBinder();
		if (binder != null) {
			binder.unbind();
		}
	}

	protected abstract void unbind();
	
}
