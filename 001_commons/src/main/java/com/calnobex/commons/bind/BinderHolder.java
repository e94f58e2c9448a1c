package com.calnobex.commons.bind;

/** Keeps the binder that is attached to a component or to another holder. */
public abstract class BinderHolder {
	/**
	 * The binder kept for the component or holder this object is attached to.
	 */
	public abstract Binder getBinder();

	public abstract void setBinder(Binder binder);
}
