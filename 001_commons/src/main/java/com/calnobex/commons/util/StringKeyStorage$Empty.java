/*
 * Storage that reads no bundle: every lookup throws a MissingResourceException naming this class
 * and the key.
 */
package com.calnobex.commons.util;

import java.util.MissingResourceException;

/**
 * A storage that holds no texts.
 */
public class StringKeyStorage$Empty extends StringKeyStorage {

	public StringKeyStorage$Empty() {
		super(null);
	}

	public String getString(String key) throws MissingResourceException {
		throw new MissingResourceException(key, getClass().getName(), key);
	}
}
