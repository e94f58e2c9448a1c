package com.calnobex.commons.validation;

import com.calnobex.commons.controllers.NotProperlyFilledFieldException;

import javax.swing.JComponent;

/** A rule that the value of a component must meet. */
public abstract class Validation {
	public static boolean flag;

	/**
	 * Throws with the component so that the message can point at the failing field.
	 */
	public abstract void validate(JComponent component, Object value) throws NotProperlyFilledFieldException;
}
