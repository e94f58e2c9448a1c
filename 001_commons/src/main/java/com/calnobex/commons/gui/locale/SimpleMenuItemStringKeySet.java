package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.locale.keysets.MenuItemStringKeySet;

import javax.swing.ImageIcon;

/**
 * Key set of a menu item whose text is given as it is, such as a file or look and feel name.
 */
public class SimpleMenuItemStringKeySet implements MenuItemStringKeySet {
    private final String text;

    public SimpleMenuItemStringKeySet(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /**
     * Has no icon. Neither getter throws MissingResourceException.
     */
    public ImageIcon getIcon() {
        return null;
    }
}
