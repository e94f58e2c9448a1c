/*
 * Source of a text field's tool tip, which throws when the entry is missing.
 */
package com.calnobex.commons.gui.locale.keysets;

import java.util.MissingResourceException;

public interface TextFieldStringKeySet {
    String getTooltip() throws MissingResourceException;
}
