/*
 * Supplies a tab's name, throwing MissingResourceException when its text is not found.
 */
package com.calnobex.commons.views;

import java.util.MissingResourceException;

public interface TabViewStringKeySet {
    String getTabName() throws MissingResourceException;
}
