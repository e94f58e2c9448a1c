/*
 * Copies each browser status change first into the controller's stored status and then into the
 * status bar text of the owner window.
 */
package com.calnobex.commons.application.controllers;

import com.jniwrapper.jxbrowser.event.StatusChangeEvent;
import com.jniwrapper.jxbrowser.event.StatusChangeListener;

/**
 * Used to change status bar text while calling page load
 *
 */
class StatusBarUpdateListener implements StatusChangeListener {
    private final SingleBrowserPageController controller;

    StatusBarUpdateListener(SingleBrowserPageController controller) {
        this.controller = controller;
    }

    public void statusChange(StatusChangeEvent event) {
        SingleBrowserPageController.setStatus(controller, event.getStatus());
        // The status is read back from the controller after it is stored, so the bar shows the
        // stored value. The two steps must stay in this order.
        SingleBrowserPageController.getOwner(controller).getStatusBar().setText(SingleBrowserPageController.getStatus(controller));
    }
}
