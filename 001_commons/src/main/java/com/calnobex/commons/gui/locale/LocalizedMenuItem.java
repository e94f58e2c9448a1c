/*
 * LocalizedMenuItem is a JMenuItem that takes its strings from a MenuItemLocalizator built from a
 * bundle key set.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.locale.keysets.BundleMenuItemStringKeySet;
import com.calnobex.commons.gui.locale.keysets.MenuItemStringKeySet;
import com.calnobex.commons.util.StringKey;

import java.util.Locale;

import javax.swing.JMenuItem;

public class LocalizedMenuItem extends JMenuItem implements Localizable {
	private MenuItemLocalizator localizator;

	public LocalizedMenuItem(StringKey key) {
		this(new BundleMenuItemStringKeySet(key));
	}

	public LocalizedMenuItem(MenuItemStringKeySet keySet) {
		super();
        localizator = new MenuItemLocalizator(this, keySet);
		localizator.setLocale(Locale.getDefault());
	}

	public Localizator getLocalizator() {
		return localizator;
	}
    
    public void setKey(StringKey key) {
        // The new key is wrapped in a fresh bundle key set, which replaces the current one and
        // refreshes the strings.
        this.localizator.setKeySet(new BundleMenuItemStringKeySet(key));
    }
}
