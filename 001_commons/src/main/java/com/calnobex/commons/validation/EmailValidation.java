package com.calnobex.commons.validation;

import com.calnobex.commons.util.StringKey;

/**
 * This class extends {@link RegExValidation} and validate an email.
 */
public class EmailValidation extends RegExValidation {
    private static final String emailPattern = decode("");
	
	// public EmailValidation(StringKey key) - constructe a new object of EmailValidation.
	public EmailValidation(StringKey key) {
		super(key, emailPattern);
	}

	// XOR-decodes an encoded string constant with a repeating five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 117;
					break;
				case 1:
					key = 5;
					break;
				case 2:
					key = 48;
					break;
				case 3:
					key = 99;
					break;
				default:
					key = 58;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
