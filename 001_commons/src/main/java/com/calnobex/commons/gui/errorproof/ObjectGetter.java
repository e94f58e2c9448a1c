package com.calnobex.commons.gui.errorproof;

/**
 * A value read in the error-proof thread (see ErrorProofUtil.getObject).
 */
public abstract class ObjectGetter {

	public ObjectGetter() {
	}

	/**
	 * Called by ErrorProofUtil.getObject; subclasses compute and return the value here.
	 */
	protected abstract Object getObject();
}
