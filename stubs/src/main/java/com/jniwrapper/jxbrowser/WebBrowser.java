// Stand-in for the embedded browser's interface (a renderer no registry serves); see EditorPaneWebBrowser.
package com.jniwrapper.jxbrowser;

import com.jniwrapper.jxbrowser.event.StatusChangeListener;

import java.awt.Component;

import org.mozilla.xpcom.nsIURIContentListener;

public interface WebBrowser {
    String getLocationURL();

    void goBack();

    void goForward();

    void navigate(String url);

    Component getComponent();

    void setWindowCreator(WindowCreator creator);

    void addStatusChangeListener(StatusChangeListener listener);

    void setContentListener(nsIURIContentListener listener);
}
