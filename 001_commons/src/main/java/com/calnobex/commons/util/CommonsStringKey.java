package com.calnobex.commons.util;

/**
 * A key of the commons resource bundle.
 */
public class CommonsStringKey extends StringKey {

	private static final StringKeyStorage STORAGE = new StringKeyStorage("") {};

	public CommonsStringKey(String key) {
		super(STORAGE, key);
	}

	/**
	 * Returns a new key on every call.
	 */
	public static StringKey getCommonsStringKey(String key) {
		return new CommonsStringKey(key);
	}
}
