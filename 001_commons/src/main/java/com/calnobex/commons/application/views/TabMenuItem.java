package com.calnobex.commons.application.views;

import javax.swing.JMenuItem;

/**
 * A Window menu item that activates one tab of the current project.
 */
class TabMenuItem extends JMenuItem {
    private final Class tab;

    TabMenuItem(Class tab, String title) {
        super(title);
        this.tab = tab;
    }

    static Class getTab(TabMenuItem item) {
        return item.tab;
    }
}
