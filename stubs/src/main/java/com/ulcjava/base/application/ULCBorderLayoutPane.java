// Stand-in for the server/client UI framework: server half of a pane with a border layout.
package com.ulcjava.base.application;

public class ULCBorderLayoutPane extends ULCContainer {
    @Override
    protected String typeString() {
        return "com.ulcjava.base.client.UIBorderLayoutPane";
    }

    public static class ULCBorderLayoutPaneDispatcher extends ULCComponentDispatcher {
        public ULCBorderLayoutPaneDispatcher(ULCBorderLayoutPane pane) {
            super(pane);
        }
    }
}
