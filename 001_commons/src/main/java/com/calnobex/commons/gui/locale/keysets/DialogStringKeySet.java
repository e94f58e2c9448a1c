/*
 * Source of a dialog's title, which throws when the entry is missing.
 */
package com.calnobex.commons.gui.locale.keysets;

import java.util.MissingResourceException;

public interface DialogStringKeySet {
    String getTitle() throws MissingResourceException;
}
