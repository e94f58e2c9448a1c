/*
 * Adds two icons, a header, an info text and a help address for a tree view to the tab name. Each
 * getter may throw MissingResourceException when its resource is missing.
 */
package com.calnobex.commons.views;

import java.util.MissingResourceException;

import javax.swing.ImageIcon;

public interface TreeViewStringKeySet extends TabViewStringKeySet {
    ImageIcon getImageIcon() throws MissingResourceException;

    String getHeader() throws MissingResourceException;

    String getInfoText() throws MissingResourceException;

    ImageIcon getIcon() throws MissingResourceException;

    String getHelpURL() throws MissingResourceException;
}
