/*
 * Titles one tab of a tabbed pane from a fixed key each time the locale is set.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.util.StringKey;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.logging.Logger;

public class TabbedPaneLocalizator implements Localizator {

    private final LocalizedTabbedPane tabbedPane;

    private final StringKey key;

    private final int tabIndex;

    public TabbedPaneLocalizator(LocalizedTabbedPane tabbedPane, StringKey key) {
        this.tabbedPane = tabbedPane;
        this.key = key;
        // The index is read once, at construction, so every later title update targets that same
        // position in the pane.
        this.tabIndex = LocalizedTabbedPane.getTabIndex(tabbedPane);
    }

    public void setLocale(Locale locale) {
        try {
            // A missing string is logged, and the tab keeps its current title.
            tabbedPane.setTitleAt(tabIndex, key.getString());
        } catch (MissingResourceException e) {
            Logger.getLogger(TabbedPaneLocalizator.class.getName()).warning(String.valueOf(key));
        }
    }
}
