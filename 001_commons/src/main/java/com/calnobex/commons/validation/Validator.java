/*
 * Base for component validators, holding the shared error, warning and OK colours. Each component
 * keeps at most one bound validator in its client property under VALIDATOR_KEY: a new validator
 * unbinds the previous one and replaces it, so subclasses must make unbind() detach whatever
 * listeners they attached.
 */
package com.calnobex.commons.validation;

import com.calnobex.commons.controllers.NotProperlyFilledFieldException;

import java.awt.Color;

import javax.swing.JComponent;

public abstract class Validator {
	
	protected static final Color COLOR_ERROR = new Color(255, 212, 212);
	protected static final Color COLOR_WARNING = new Color(255, 255, 212);
	protected static final Color COLOR_OK = new Color(0, 212, 0);
	public static final String VALIDATOR_KEY = decode("");

    protected Validator(JComponent component) {
        Validator validator = (Validator) component.getClientProperty(VALIDATOR_KEY);
        // Without this the old validator's listener would stay on the component alongside the new
        // one.
        if (validator != null)
            validator.unbind();
        component.putClientProperty(VALIDATOR_KEY, this);
    }

    public abstract void validate() throws NotProperlyFilledFieldException;
	
	protected abstract void unbind();

	// XOR-decodes an encoded string constant with a repeating five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 125;
					break;
				case 1:
					key = 45;
					break;
				case 2:
					key = 100;
					break;
				case 3:
					key = 102;
					break;
				default:
					key = 59;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
