package com.calnobex.commons.util;

/**
 * A key of the FTP resource bundle.
 */
public class FtpStringKey extends StringKey {

	/**
	 * All FTP keys share this one storage.
	 */
	private static final StringKeyStorage STORAGE = new StringKeyStorage("") {};

	public FtpStringKey(String key) {
		super(STORAGE, key);
	}
}
