/*
 * Picks the window the embedded browser gets when a page asks for a child window. If one bit of
 * the creation flags is clear, it returns a single shared window that opens the page location
 * through Platform. Otherwise it returns a new window that shows an error dialog.
 */
package com.calnobex.commons.application.controllers;

import com.jniwrapper.jxbrowser.WebBrowserWindow;
import com.jniwrapper.jxbrowser.WindowCreator;

import java.awt.Component;

/**
 * Used for calling new browser page when child window created
 *
 */
class ChildWindowCreator implements WindowCreator {
    /**
     * This instance is built once in the constructor and reused for every request that has the bit
     * clear.
     */
    private ExternalBrowserWindow browserWindow;
    private final SingleBrowserPageController controller;

    ChildWindowCreator(SingleBrowserPageController controller) {
        this.controller = controller;

        browserWindow = new ExternalBrowserWindow(this.controller);
    }

    public WebBrowserWindow createChildWindow(Component owner, long creationFlags) {
        // The mask keeps only this one bit, so other creation flags don't change the choice.
        if ((creationFlags & 0x40000000L) == 0) {
            // The browser has to be handed over before returning, because
            // ExternalBrowserWindow.setVisible reads its location.
            browserWindow.setWebBrowser(SingleBrowserPageController.getBrowser(controller));
            return browserWindow;
        }

        return new ErrorDialogBrowserWindow(controller);
    }
}
