/*
 * Starts and ends a window drag. A press sets the frame's dragging flag and stores the press point
 * in frame coordinates, which TransparentFrameMouseMotionAdapter subtracts from each drag point. A
 * release clears the flag.
 */
package com.calnobex.commons.gui;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofMouseAdapter;

import java.awt.event.MouseEvent;

class TransparentFrameMouseAdapter extends ErrorProofMouseAdapter {
    private final TransparentFrame frame;

    TransparentFrameMouseAdapter(TransparentFrame frame) {
        this.frame = frame;
    }

    public void mousePressedProofed(MouseEvent e) {
        TransparentFrame.setDragging(frame, true);
        TransparentFrame.setPressX(frame, e.getX());
        TransparentFrame.setPressY(frame, e.getY());
    }

    public void mouseReleasedProofed(MouseEvent event) {
        TransparentFrame.setDragging(frame, false);
    }
}
