// Stand-in for the server/client UI framework: the root pane of an applet. Applets need a remote
// server that this stand-in does not have, so there is no applet pane to hand out.
package com.ulcjava.environment.applet.application;

import com.ulcjava.base.application.ULCRootPane;

public abstract class ULCAppletPane extends ULCRootPane {
    public static ULCRootPane getInstance() {
        throw new UnsupportedOperationException("The applet pane needs an applet connected to a remote server; use the development runner.");
    }
}
