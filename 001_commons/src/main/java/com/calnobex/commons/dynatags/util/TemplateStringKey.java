package com.calnobex.commons.dynatags.util;

import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.util.StringKeyStorage;

/**
 * A key of the template editor's resource bundle.
 */
public class TemplateStringKey extends StringKey {

	/**
	 * One storage shared by every template key; the braces make an anonymous subclass of
	 * StringKeyStorage.
	 */
	private static final StringKeyStorage STORAGE = new StringKeyStorage("") {};

	public TemplateStringKey(String key) {
		super(STORAGE, key);
	}
}
