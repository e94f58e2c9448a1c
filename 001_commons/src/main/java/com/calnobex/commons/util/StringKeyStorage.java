package com.calnobex.commons.util;

import java.util.MissingResourceException;

/**
 * A resource bundle that string keys read their texts from.
 */
public abstract class StringKeyStorage {

	private final String bundleName;

	protected StringKeyStorage(String bundleName) {
		this.bundleName = bundleName;
	}

	public String getString(String key) throws MissingResourceException {
		// Each call resolves the bundle again with the default locale.
		return RuntimeI18N.getString(bundleName, key);
	}
}
