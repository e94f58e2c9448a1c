/*
 * While the frame's dragging flag is set, moves the frame by the pointer's offset from the stored
 * press point.
 */
package com.calnobex.commons.gui;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class TransparentFrameMouseMotionAdapter extends MouseMotionAdapter {
    private final TransparentFrame frame;

    TransparentFrameMouseMotionAdapter(TransparentFrame frame) {
        this.frame = frame;
    }

    public void mouseDragged(MouseEvent e) {
        if (TransparentFrame.isDragging(frame)) {
            int x = e.getX();
            int y = e.getY();

            Point cur = frame.getLocation();
            // Coordinates are relative to the frame: pressed at x 10 and now at 15, the frame
            // moves 5 right, which puts the pointer back at x 10 in frame terms.
            cur.x += (x - TransparentFrame.getPressX(frame));
            cur.y += (y - TransparentFrame.getPressY(frame));

            frame.setLocation(cur);
        }
    }
}
