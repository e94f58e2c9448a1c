/*
 * Source of a list's tool tip, which throws when the entry is missing.
 */
package com.calnobex.commons.gui.locale.keysets;

import java.util.MissingResourceException;

public interface ListStringKeySet {
    String getTooltip() throws MissingResourceException;
}
