/*
 * Action listener that moves the browser of a SingleBrowserPageController one page back on each
 * action event.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class BrowserBackListener extends ErrorProofActionListener {
    private final SingleBrowserPageController controller;

    BrowserBackListener(SingleBrowserPageController controller) {
        this.controller = controller;
    }

    public void actionPerformedProofed(ActionEvent e) {
        // The browser is fetched from the controller at each event, so this acts on whatever
        // browser the controller holds at that moment.
        SingleBrowserPageController.getBrowser(controller).goBack();
    }
}
