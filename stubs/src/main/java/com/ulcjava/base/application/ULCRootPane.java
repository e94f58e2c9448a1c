// Stand-in for the server/client UI framework: server half of a top-level pane; showing it
// uploads it with all it holds.
package com.ulcjava.base.application;

public abstract class ULCRootPane extends ULCContainer {
    private boolean fVisible;

    public void setVisible(boolean visible) {
        upload();
        fVisible = setStateUI("visible", fVisible, visible);
    }
}
