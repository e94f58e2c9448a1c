/*
 * LocalizedCheckBoxMenuItem is a check-box menu item that takes its strings from a
 * MenuItemLocalizator, the same localizator type that LocalizedMenuItem uses.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.locale.keysets.BundleMenuItemStringKeySet;
import com.calnobex.commons.gui.locale.keysets.MenuItemStringKeySet;
import com.calnobex.commons.util.StringKey;

import java.util.Locale;

import javax.swing.JCheckBoxMenuItem;

public class LocalizedCheckBoxMenuItem extends JCheckBoxMenuItem implements Localizable {
    private MenuItemLocalizator localizator;

    public LocalizedCheckBoxMenuItem(StringKey key) {
        this(new BundleMenuItemStringKeySet(key));
    }

    public LocalizedCheckBoxMenuItem(MenuItemStringKeySet keySet) {
        super();

        // The localizator is created after super() and then applied to the default locale.
        localizator = new MenuItemLocalizator(this, keySet);
        localizator.setLocale(Locale.getDefault());
    }

    public Localizator getLocalizator() {
        return localizator;
    }
}
