package com.calnobex.commons.gui;

/**
 * The type of the StateCheckBox constants.
 */
public class StateCheckBox$State extends State {

	/**
	 * Package-private, so only this package can make states.
	 */
	StateCheckBox$State() {
	}
}
