/*
 * Runnable that loads the controller's URL into its browser. Any XPCOMException that navigate
 * throws is passed to the controller's handleException.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.util.StringUtil;

import org.mozilla.xpcom.XPCOMException;

class NavigateBrowserRunnable implements Runnable {
    private final SingleBrowserPageController controller;

    NavigateBrowserRunnable(SingleBrowserPageController controller) {
        this.controller = controller;
    }

    public void run() {
        try {
            // The URL is read when run executes, not at construction, and is converted with
            // StringUtil.toString before it is passed to navigate.
            SingleBrowserPageController.getBrowser(controller).navigate(StringUtil.toString(SingleBrowserPageController.getUrl(controller)));
        } catch (XPCOMException ex) {
            controller.handleException(ex);
        }
    }
}
