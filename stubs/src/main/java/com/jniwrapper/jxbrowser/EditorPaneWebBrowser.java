// Stand-in for the embedded browser (a renderer no registry serves): shows a page in a Swing JEditorPane,
// keeps a back/forward history and reports the hovered link or loading page as its status.
package com.jniwrapper.jxbrowser;

import com.jniwrapper.jxbrowser.event.StatusChangeEvent;
import com.jniwrapper.jxbrowser.event.StatusChangeListener;

import java.awt.Component;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.html.HTML;

import org.mozilla.xpcom.XPCOMException;
import org.mozilla.xpcom.nsIURI;
import org.mozilla.xpcom.nsIURIContentListener;

public class EditorPaneWebBrowser implements WebBrowser, HyperlinkListener {
    private final JEditorPane pane = new JEditorPane();
    private final JScrollPane scrollPane = new JScrollPane(pane);
    private final List history = new ArrayList();
    private final List statusListeners = new ArrayList();
    private int current = -1;
    private WindowCreator windowCreator;
    private nsIURIContentListener contentListener;

    public EditorPaneWebBrowser() {
        pane.setEditable(false);
        pane.addHyperlinkListener(this);
    }

    public String getLocationURL() {
        return current < 0 ? null : (String) history.get(current);
    }

    public void goBack() {
        if (current > 0)
            load((String) history.get(--current));
    }

    public void goForward() {
        if (current < history.size() - 1)
            load((String) history.get(++current));
    }

    public void navigate(String url) {
        load(url);
        history.subList(current + 1, history.size()).clear();
        history.add(url);
        current++;
    }

    private void load(String url) {
        fireStatus(url);
        try {
            // Pages render through Swing's JEditorPane, which handles only basic HTML and runs no
            // scripts, unlike the embedded browser engine this class stands in for.
            pane.setPage(new URL(url));
        } catch (IOException e) {
            throw new XPCOMException(url, e);
        } finally {
            fireStatus("");
        }
    }

    public Component getComponent() {
        return scrollPane;
    }

    public void setWindowCreator(WindowCreator creator) {
        windowCreator = creator;
    }

    public void addStatusChangeListener(StatusChangeListener listener) {
        statusListeners.add(listener);
    }

    public void setContentListener(nsIURIContentListener listener) {
        contentListener = listener;
    }

    private void fireStatus(String status) {
        for (int i = 0; i < statusListeners.size(); i++)
            ((StatusChangeListener) statusListeners.get(i)).statusChange(new StatusChangeEvent(this, status));
    }

    public void hyperlinkUpdate(HyperlinkEvent e) {
        final String url = e.getURL() != null ? e.getURL().toString() : e.getDescription();
        if (e.getEventType() == HyperlinkEvent.EventType.ENTERED) {
            fireStatus(url);
        } else if (e.getEventType() == HyperlinkEvent.EventType.EXITED) {
            fireStatus("");
        } else if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            AttributeSet anchor = e.getSourceElement() == null ? null
                    : (AttributeSet) e.getSourceElement().getAttributes().getAttribute(HTML.Tag.A);
            if (anchor != null && anchor.getAttribute(HTML.Attribute.TARGET) != null && windowCreator != null) {
                windowCreator.createChildWindow(scrollPane, 0).setVisible(true);
                return;
            }
            nsIURI uri = new nsIURI() {
                public String getAsciiSpec() {
                    return url;
                }
            };
            if (contentListener == null || !contentListener.onStartURIOpen(uri))
                navigate(url);
        }
    }
}
