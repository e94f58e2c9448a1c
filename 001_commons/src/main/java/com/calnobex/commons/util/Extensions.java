package com.calnobex.commons.util;

public class Extensions {

	/** Lower-case extensions of pages that hold HTML. */
	public static final String[] HTML_EXTENTIONS = {"html", "htm", "shtml", "xhtml", "php", "asp", "aspx", "jsp", "cfm", "cgi", "pl"};

	/**
	 * Holds constants only and is never instantiated.
	 */
	private Extensions() {
	}
}
