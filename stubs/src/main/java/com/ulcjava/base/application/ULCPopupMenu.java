// Stand-in for the server/client UI framework: server half of a popup menu.
package com.ulcjava.base.application;

public class ULCPopupMenu extends ULCContainer {
    @Override
    protected String typeString() {
        return "com.ulcjava.base.client.UIPopupMenu";
    }
}
