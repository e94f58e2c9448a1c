package com.calnobex.commons.export.util;

import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.util.StringKeyStorage;

/**
 * A key of the export wizard's resource bundle.
 */
public class ExportStringKey extends StringKey {

	/**
	 * One storage shared by every export key; the braces make an anonymous subclass of
	 * StringKeyStorage.
	 */
	private static final StringKeyStorage STORAGE = new StringKeyStorage("") {};

	public ExportStringKey(String key) {
		super(STORAGE, key);
	}
}
