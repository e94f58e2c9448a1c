/*
 * Shows a web page in an embedded EditorPaneWebBrowser inside a BrowserPageView. createView builds
 * the browser and installs the child-window creator and status listener. If getURLClickListener
 * gives a listener, it also installs a content listener that passes link clicks to it. The back
 * and forward arrows get their own listeners. setUrl stores the address, makes the view exist,
 * then queues navigation, so the browser is built before NavigateBrowserRunnable reads it. Static
 * accessors give those package helpers the browser, view, status and url.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.application.util.URLClickListener;
import com.calnobex.commons.controllers.PanelController;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.jniwrapper.jxbrowser.EditorPaneWebBrowser;
import com.jniwrapper.jxbrowser.WebBrowser;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicArrowButton;

import org.mozilla.xpcom.nsIURI;
import org.mozilla.xpcom.nsIURIContentListener;

/**
 * A web page in the embedded browser, with back and forward buttons and a status line.
 */
public class SingleBrowserPageController extends PanelController {
    /**
     * Declares onStartURIOpen abstract, so a subclass must decide how each URI that starts to open
     * is handled.
     */
    public static abstract class AbstractURIContentListener implements nsIURIContentListener {
        public abstract boolean onStartURIOpen(nsIURI uri);
    }

    /**
     * The page's panel: buttons on top, the browser in the middle, the status line below. The buttons are plain:
     * arrows, since LocalizedButton's localizator does not initialize (its log prefix is a hidden string).
     */
    public static class BrowserPageView extends LocalizedPanel {
        private final BasicArrowButton backButton = new BasicArrowButton(SwingConstants.WEST);
        private final BasicArrowButton forwardButton = new BasicArrowButton(SwingConstants.EAST);
        /**
         * A single space instead of empty text keeps the label's height before any status arrives.
         */
        private final JLabel statusBar = new JLabel(" ");

        BrowserPageView(Component browser) {
            super(new BorderLayout());
            LocalizedPanel buttons = new LocalizedPanel(new FlowLayout(FlowLayout.LEFT));
            buttons.add(backButton);
            buttons.add(forwardButton);
            add(buttons, BorderLayout.NORTH);
            add(browser, BorderLayout.CENTER);
            add(statusBar, BorderLayout.SOUTH);
        }

        public JLabel getStatusBar() {
            return statusBar;
        }
    }

    private WebBrowser browser;
    private BrowserPageView view;
    /**
     * The last status text, written and read only through the static accessors.
     */
    private String status;
    private Object url;

    protected LocalizedPanel createView() {
        browser = new EditorPaneWebBrowser();
        browser.setWindowCreator(new ChildWindowCreator(this));
        browser.addStatusChangeListener(new StatusBarUpdateListener(this));
        URLClickListener listener = getURLClickListener();
        if (listener != null)
            browser.setContentListener(new UrlOpenContentListener(listener));
        view = new BrowserPageView(browser.getComponent());
        view.backButton.addActionListener(new BrowserBackListener(this));
        view.forwardButton.addActionListener(new BrowserForwardListener(this));
        return view;
    }

    /**
     * @return what a click on a link does, or null to follow links in the page
     */
    protected URLClickListener getURLClickListener() {
        return null;
    }

    public void setUrl(Object url) {
        this.url = url;
        // Called for its effect of creating the view if needed, so browser is set before the
        // queued navigation runs.
        getView();
        // Navigation is queued with invokeLater and runs on the event thread after the current
        // event is done.
        SwingUtilities.invokeLater(new NavigateBrowserRunnable(this));
    }

    protected void initController() throws Exception {
    }

    protected void refreshData() throws Exception {
    }

    static WebBrowser getBrowser(SingleBrowserPageController controller) {
        return controller.browser;
    }

    static BrowserPageView getOwner(SingleBrowserPageController controller) {
        return controller.view;
    }

    static String getStatus(SingleBrowserPageController controller) {
        return controller.status;
    }

    static void setStatus(SingleBrowserPageController controller, String status) {
        controller.status = status;
    }

    static Object getUrl(SingleBrowserPageController controller) {
        return controller.url;
    }
}
