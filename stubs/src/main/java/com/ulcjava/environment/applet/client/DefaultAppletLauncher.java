// Stand-in for the server/client UI framework: the applet client needs a remote server that is
// not available, so it says so and ends with a non-zero status.
package com.ulcjava.environment.applet.client;

import java.applet.Applet;

public class DefaultAppletLauncher extends Applet {
    @Override
    public void init() {
        System.err.println("The applet client needs a remote application server, which is not available; use the development runner.");
        System.exit(1);
    }
}
