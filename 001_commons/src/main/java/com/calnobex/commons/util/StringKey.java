/*
 * Pairs a key with the storage it is read from. The text is looked up on each getString call, not
 * stored.
 */
package com.calnobex.commons.util;

import java.text.MessageFormat;
import java.util.MissingResourceException;

/**
 * A key of a text in a resource bundle.
 */
public class StringKey {

	private final StringKeyStorage storage;
	private final String key;

	public StringKey(StringKeyStorage storage, String key) {
		this.storage = storage;
		this.key = key;
	}

	public String getString() throws MissingResourceException {
		return storage.getString(key);
	}

	public String getString(Object... arguments) throws MissingResourceException {
		// MessageFormat fills the placeholders, e.g. the text {0} files with 3 gives 3 files. A
		// call without arguments resolves to the getString() above instead.
		return MessageFormat.format(getString(), arguments);
	}

	public StringKey createExtension(String extension) {
		// Appends to the key and keeps the storage, e.g. about plus .title gives about.title.
		return new StringKey(storage, key + extension);
	}

	public String toString() {
		// Returns the key, not the looked-up text.
		return key;
	}
}
