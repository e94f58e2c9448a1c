/*
 * Source of a label's text, icon and tool tip; each getter may throw MissingResourceException on a
 * missing entry.
 */
package com.calnobex.commons.gui.locale.keysets;

import java.util.MissingResourceException;

import javax.swing.ImageIcon;

public interface LabelStringKeySet {
    String getText() throws MissingResourceException;

    ImageIcon getIcon() throws MissingResourceException;

    String getTooltip() throws MissingResourceException;
}
