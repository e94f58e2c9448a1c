/*
 * Source of an option pane's message, typed as Object, and its title.
 */
package com.calnobex.commons.gui.locale.keysets;

import java.util.MissingResourceException;

public interface OptionPaneStringKeySet {
    Object getText() throws MissingResourceException;

    String getTitle() throws MissingResourceException;
}
