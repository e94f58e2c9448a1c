package com.calnobex.commons.gui.docking;

import javax.swing.JToolBar;

/** The fixed tool bar in the title of a dock window. */
public class DockedToolBar extends JToolBar {

    public DockedToolBar() {
        // Not floatable, so it stays in the title.
        setFloatable(false);
        setRollover(true);
        setBorderPainted(false);
        // Transparent, so the title's background shows through.
        setOpaque(false);
    }
}
