package com.calnobex.commons.gui;

import javax.swing.Icon;
import javax.swing.JCheckBox;

/**
 * A check box with the states SELECTED, NOT_SELECTED and DONT_CARE.
 */
public class StateCheckBox extends JCheckBox {

	/**
	 * Three distinct instances; states are told apart by identity.
	 */
	public static final StateCheckBox$State SELECTED = new StateCheckBox$State();
	public static final StateCheckBox$State NOT_SELECTED = new StateCheckBox$State();
	public static final StateCheckBox$State DONT_CARE = new StateCheckBox$State();

	public StateCheckBox(String text, Icon icon) {
		super(text, icon);
	}
}
