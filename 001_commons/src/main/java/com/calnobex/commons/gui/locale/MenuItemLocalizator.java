/*
 * Applies a menu item's text and icon from its key set whenever the locale is set, and applies
 * them again when the key set is replaced.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.locale.keysets.MenuItemStringKeySet;
import com.calnobex.commons.util.UiUtil;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.logging.Logger;

import javax.swing.JMenuItem;

public class MenuItemLocalizator implements Localizator {

    private final JMenuItem menuItem;

    private MenuItemStringKeySet keySet;

    public MenuItemLocalizator(JMenuItem menuItem, MenuItemStringKeySet keySet) {
        this.menuItem = menuItem;
        this.keySet = keySet;
    }

    /**
     * The locale argument is not read; the key set supplies the strings. A missing text is logged
     * under the key set's string form, while a missing icon is ignored. The two lookups sit in
     * separate try blocks, so a failure in one does not stop the other.
     */
    public void setLocale(Locale locale) {
        try {
            UiUtil.setText(menuItem, keySet.getText());
        } catch (MissingResourceException e) {
            Logger.getLogger(MenuItemLocalizator.class.getName()).warning(String.valueOf(keySet));
        }

        try {
            menuItem.setIcon(keySet.getIcon());
        } catch (MissingResourceException e) {
        }
    }

    public void setKeySet(MenuItemStringKeySet keySet) {
        this.keySet = keySet;
        // Applies the new key set at once with the default locale, so the item shows the new text
        // without waiting for a locale change.
        setLocale(Locale.getDefault());
    }
}
