// Stand-in for the embedded browser's child window factory (a renderer no registry serves).
package com.jniwrapper.jxbrowser;

import java.awt.Component;

public interface WindowCreator {
    WebBrowserWindow createChildWindow(Component parent, long creationFlags);
}
