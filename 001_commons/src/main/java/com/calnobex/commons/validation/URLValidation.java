/*
 * Checks that a component's value is a parseable URL string and reports failure as a
 * NotProperlyFilledFieldException carrying the configured StringKey; empty input is accepted only
 * when allowEmpty is set.
 */
package com.calnobex.commons.validation;

import com.calnobex.commons.controllers.NotProperlyFilledFieldException;
import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.util.StringUtil;

import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JComponent;

public class URLValidation extends Validation {
	private StringKey key;
	private boolean allowEmpty;
    private static final String malformedMessage = decode("");
	
	public URLValidation(StringKey key) {
		// Defaults to rejecting empty input.
		this(key, false);
	}
	
	public URLValidation(StringKey key, boolean allowEmpty) {
		this.key = key;
		this.allowEmpty = allowEmpty;
	}

	/* (non-Javadoc)
	 * @see com.calnobex.commons.validation.Validation#validate(javax.swing.JComponent, java.lang.Object)
	 */
	public void validate(JComponent component, Object value) throws NotProperlyFilledFieldException {
		try {
			// A non-String value throws ClassCastException, which is not converted.
			String url = (String)value;
			// new URL runs only for a non-empty string, and a malformed one throws before
			// allowEmpty is consulted, so "abc" fails even with allowEmpty true while "" fails
			// only when allowEmpty is false.
			if ((StringUtil.isEmpty(url) || StringUtil.isEmpty(new URL(url))) && !allowEmpty) {
				throw new MalformedURLException(malformedMessage);
			}
		} catch (MalformedURLException e) {
			throw new NotProperlyFilledFieldException(key, component);
		}
	}

	// XOR-decodes an encoded string constant with a repeating five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
				case 0:
					mask = 39;
					break;
				case 1:
					mask = 99;
					break;
				case 2:
					mask = 6;
					break;
				case 3:
					mask = 121;
					break;
				default:
					mask = 1;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}

}
