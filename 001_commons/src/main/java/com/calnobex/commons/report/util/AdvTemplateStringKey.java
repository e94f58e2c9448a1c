package com.calnobex.commons.report.util;

import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.util.StringKeyStorage;

/**
 * A key of the report templates' resource bundle.
 */
public class AdvTemplateStringKey extends StringKey {

	/**
	 * One storage shared by every key of this class.
	 */
	private static final StringKeyStorage STORAGE = new StringKeyStorage("") {};

	public AdvTemplateStringKey(String key) {
		super(STORAGE, key);
	}
}
