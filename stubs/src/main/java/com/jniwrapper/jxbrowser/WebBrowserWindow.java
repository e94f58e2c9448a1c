// Stand-in for the embedded browser's child window interface (a renderer no registry serves).
package com.jniwrapper.jxbrowser;

public interface WebBrowserWindow {
    void setWebBrowser(WebBrowser webBrowser);

    void setModal(boolean modal);

    void setVisible(boolean visible);

    void setSize(int width, int height);

    void close();
}
