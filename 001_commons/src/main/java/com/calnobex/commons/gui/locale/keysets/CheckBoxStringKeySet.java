/*
 * Source of a check box's text and tool tip, each able to throw when missing.
 */
package com.calnobex.commons.gui.locale.keysets;

import java.util.MissingResourceException;

public interface CheckBoxStringKeySet {
    String getText() throws MissingResourceException;

    String getTooltip() throws MissingResourceException;
}
