package com.calnobex.commons.gui.errorproof;

/**
 * A condition checked in the error-proof thread (see ErrorProofUtil.getBool).
 */
public abstract class BoolGetter {

	public BoolGetter() {
	}

	/**
	 * Runs on the event dispatch thread when called through ErrorProofUtil.getBool.
	 */
	protected abstract boolean getBool();
}
