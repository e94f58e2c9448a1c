/*
 * Regular-expression validation whose pattern is decoded once, when the class loads, and shared by
 * every instance; each instance only adds the StringKey reported on failure.
 */
package com.calnobex.commons.validation;

import com.calnobex.commons.util.StringKey;

public class HTTPRegExValidation extends RegExValidation {
    private static final String httpPattern = decode("");
	
	public HTTPRegExValidation(StringKey key) {
		super(key, httpPattern);
	}

	// XOR-decodes an encoded string constant with a repeating five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 79;
					break;
				case 1:
					key = 107;
					break;
				case 2:
					key = 120;
					break;
				case 3:
					key = 39;
					break;
				default:
					key = 6;
					break;
			}
			// Index 7 takes the third key value, since 7 % 5 is 2.
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
