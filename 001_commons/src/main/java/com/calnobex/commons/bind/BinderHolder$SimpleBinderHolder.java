/*
 * Holds a binder in a plain field rather than on a component.
 */
package com.calnobex.commons.bind;

public class BinderHolder$SimpleBinderHolder extends BinderHolder {
	private Binder binder;
	
	public Binder getBinder() {
		return binder;
	}

	public void setBinder(Binder binder) {
		this.binder = binder;
	}
}
