package com.calnobex.commons.application.views;

import com.calnobex.commons.gui.locale.LocalizedMenuItem;
import com.calnobex.commons.gui.locale.SimpleMenuItemStringKeySet;

/**
 * A Window menu item that activates one tab of the current project.
 */
class TabMenuItem extends LocalizedMenuItem {
    /**
     * The tab is kept as its controller's class, so two tabs of one class cannot be told apart.
     */
    private final Class tab;

    TabMenuItem(Class tab, String title) {
        super(new SimpleMenuItemStringKeySet(title));
        this.tab = tab;
    }

    static Class getTab(TabMenuItem item) {
        return item.tab;
    }
}
