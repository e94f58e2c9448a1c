/*
 * On each activation, toggles between refreshing the frame and only arming the flag. When a
 * refresh is needed, the flag is cleared first. The frame is then hidden, createScreenImage and
 * resetUnderImg run, and the frame is shown again. The next activation after a refresh only sets
 * the flag again.
 */
package com.calnobex.commons.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class TransparentFrameWindowAdapter extends WindowAdapter {
    private final TransparentFrame frame;

    TransparentFrameWindowAdapter(TransparentFrame frame) {
        this.frame = frame;
    }

    public void windowActivated(WindowEvent event) {
        if (TransparentFrame.isRefreshNeeded(frame)) {
            TransparentFrame.setRefreshNeeded(frame, false);
            frame.setVisible(false);
            frame.createScreenImage();
            frame.resetUnderImg();
            frame.setVisible(true);
        }
        else TransparentFrame.setRefreshNeeded(frame, true);
    }

    public void windowDeactivated(WindowEvent windowevent) {
    }
}
