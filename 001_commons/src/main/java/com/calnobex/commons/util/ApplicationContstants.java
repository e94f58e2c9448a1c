/*
 * Name and version of the application, which the about panel joins into its product line.
 */
package com.calnobex.commons.util;

public interface ApplicationContstants {

	String getApplicationName();

	Version getVersion();
}
