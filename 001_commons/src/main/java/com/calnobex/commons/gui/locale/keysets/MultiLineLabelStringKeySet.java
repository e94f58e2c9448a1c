/*
 * Source of a multi-line label's text, which throws when the entry is missing.
 */
package com.calnobex.commons.gui.locale.keysets;

import java.util.MissingResourceException;

public interface MultiLineLabelStringKeySet {
    String getText() throws MissingResourceException;
}
