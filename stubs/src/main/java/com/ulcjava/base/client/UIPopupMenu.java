// Stand-in for the server/client UI framework: client half of a popup menu.
package com.ulcjava.base.client;

import javax.swing.JPopupMenu;

public class UIPopupMenu extends UIContainer {
    @Override
    protected Object createBasicObject(Object[] arguments) {
        return new JPopupMenu();
    }
}
