/*
 * A rule that rejects a component's value unless the value's whole string form matches a regular
 * expression; on failure it reports the stored key together with the component.
 */
package com.calnobex.commons.validation;

import com.calnobex.commons.controllers.NotProperlyFilledFieldException;
import com.calnobex.commons.util.StringKey;

import java.util.regex.Pattern;

import javax.swing.JComponent;

/** Accepts a value whose text matches a regular expression. */
public class RegExValidation extends Validation {
	private final StringKey key;
	private final Pattern pattern;

	public RegExValidation(StringKey key, String pattern) {
		this.key = key;
		// The pattern is compiled once; an invalid expression throws PatternSyntaxException here.
		this.pattern = Pattern.compile(pattern);
	}

	public void validate(JComponent component, Object value) throws NotProperlyFilledFieldException {
		// A null value is tested as the empty string. matches() needs the entire text to fit, so
		// the pattern \d+ rejects "12a".
		if (!pattern.matcher(value == null ? "" : value.toString()).matches()) {
			throw new NotProperlyFilledFieldException(key, component);
		}
	}
}
