/*
 * Radio-button menu item whose text comes from a MenuItemLocalizator that is set to the default
 * locale when the item is built.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.locale.keysets.BundleMenuItemStringKeySet;
import com.calnobex.commons.gui.locale.keysets.MenuItemStringKeySet;
import com.calnobex.commons.util.StringKey;

import java.util.Locale;

import javax.swing.JRadioButtonMenuItem;

public class LocalizedRadioButtonMenuItem extends JRadioButtonMenuItem implements Localizable {

  private MenuItemLocalizator localizator;

  @SuppressWarnings({"OverridableMethodCallInConstructor"})
  public LocalizedRadioButtonMenuItem(StringKey caption) {
    // Wraps a single bundle key in a menu-item key set, so both constructors end in the key-set
    // constructor.
    this(new BundleMenuItemStringKeySet(caption));
  }

  @SuppressWarnings({"OverridableMethodCallInConstructor"})
  public LocalizedRadioButtonMenuItem(MenuItemStringKeySet keySet) {
    // The implicit no-argument super constructor runs first, so the localizator is attached to a
    // fully built menu item before it applies the locale.
    localizator = new MenuItemLocalizator(this, keySet);
    localizator.setLocale(Locale.getDefault());
  }

  public Localizator getLocalizator() {
    return localizator;
  }
}
