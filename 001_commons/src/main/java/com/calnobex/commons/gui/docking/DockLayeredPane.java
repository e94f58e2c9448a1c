package com.calnobex.commons.gui.docking;

import java.awt.Dimension;

import javax.swing.JLayeredPane;

/** The layered pane of a DockPanel: docked windows below, the undocked window above. */
public class DockLayeredPane extends JLayeredPane {

    /** As large as the docked layout wants to be. */
    public Dimension getPreferredSize() {
        // Takes the largest width and height separately. For example, 300x100 and 200x400 give
        // 300x400, and no children give 0x0.
        Dimension size = new Dimension();
        for (int i = 0; i < getComponentCount(); i++) {
            Dimension d = getComponent(i).getPreferredSize();
            size.width = Math.max(size.width, d.width);
            size.height = Math.max(size.height, d.height);
        }
        return size;
    }
}
