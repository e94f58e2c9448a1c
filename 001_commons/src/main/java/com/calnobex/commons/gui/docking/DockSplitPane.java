package com.calnobex.commons.gui.docking;

import com.jgoodies.uif_lite.component.UIFSplitPane;

import javax.swing.JComponent;

/** Split pane between a dock window and the rest of the docked layout. */
public class DockSplitPane extends UIFSplitPane {
    /**
     * -1 means no location is waiting for a size.
     */
    private double proportionalLocation = -1;

    public DockSplitPane(int orientation, JComponent left, JComponent right) {
        super(orientation, left, right);
        setOneTouchExpandable(false);
        // Weight 0 gives extra space to the right side, so a dock window on the left keeps its
        // size. Weight 1 gives it to the left side.
        setResizeWeight(left instanceof DockWindow ? 0 : 1);
    }

    /** Sets the divider as a part of the size, now or, before the pane has a size, once it has one. */
    public void setProportionalLocation(double location) {
        if (getWidth() > 0 && getHeight() > 0)
            setDividerLocation(location);
        else
            proportionalLocation = location;
    }

    public void doLayout() {
        super.doLayout();
        if (proportionalLocation >= 0 && getWidth() > 0 && getHeight() > 0) {
            double location = proportionalLocation;
            // Cleared first so the location is applied only once, even if setting the divider lays
            // the pane out again.
            proportionalLocation = -1;
            setDividerLocation(location);
        }
    }
}
