/*
 * Tabbed pane that adds tabs by string key and creates a TabbedPaneLocalizator for each inserted
 * tab, recording the index of that tab first.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.util.StringKey;

import java.awt.Component;
import java.util.Locale;

import javax.swing.Icon;
import javax.swing.JTabbedPane;

public class LocalizedTabbedPane extends JTabbedPane implements Localizable {
  private Localizator localizator;
  private int tabIndex;

  /**
   * Returns null before the first insertTab; afterwards it is the localizator created for the most
   * recently inserted tab.
   */
  public Localizator getLocalizator() {
    return localizator;
  }

  @SuppressWarnings({"OverridableMethodCallInConstructor"})
  public void insertTab(StringKey key, Icon icon, Component component, String tip, int index) {
    // Set before the localizator is constructed, so getTabIndex already returns this tab's index
    // while that constructor runs.
    tabIndex = index;
    // Uses the key's current string as the initial title, so the tab has a caption before the
    // localizator applies the locale.
    super.insertTab(key.getString(), icon, component, tip, index);
    localizator = new TabbedPaneLocalizator(this, key);
    localizator.setLocale(Locale.getDefault());
  }

  // index of the tab inserted last, read by the tab localizator
  static int getTabIndex(LocalizedTabbedPane pane) {
    return pane.tabIndex;
  }
}
