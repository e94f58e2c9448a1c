package com.calnobex.commons.util.settings;

import com.calnobex.commons.data.Database;

/**
 * The window geometry and database of the application's settings.
 */
public interface ApplicationParameters {

	/**
	 * The saved size and position of the application window.
	 */
	int getApplicationWidth();

	int getApplicationHeight();

	int getApplicationX();

	int getApplicationY();

	int getFrameState();

	Database getDatabase();
}
