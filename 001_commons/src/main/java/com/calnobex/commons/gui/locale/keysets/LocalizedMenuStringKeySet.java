/*
 * Source of a menu's text, throwing MissingResourceException when it is missing.
 */
package com.calnobex.commons.gui.locale.keysets;

import java.util.MissingResourceException;

public interface LocalizedMenuStringKeySet {
    String getText() throws MissingResourceException;
}
