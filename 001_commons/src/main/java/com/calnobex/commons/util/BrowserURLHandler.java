package com.calnobex.commons.util;

import java.net.URL;

/**
 * Shows a help page.
 */
public interface BrowserURLHandler {

	void showURL(boolean modal, URL url);
}
