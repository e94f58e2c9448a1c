package com.calnobex.commons.gui;

/**
 * A state of a StateCheckBox; the instances are its constants.
 */
public class State {

	/**
	 * Package-private, so only this package can make states.
	 */
	State() {
	}
}
