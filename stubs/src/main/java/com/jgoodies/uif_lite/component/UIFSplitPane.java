/*
 * Stand-in for com.jgoodies.uif_lite.component.UIFSplitPane (the JGoodies "uif_lite" demo
 * code, which no registry serves). Written from its callers in 001_commons (gui.docking):
 * a JSplitPane without the extra border around it.
 */
package com.jgoodies.uif_lite.component;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JSplitPane;

public class UIFSplitPane extends JSplitPane {

    public UIFSplitPane(int orientation, Component left, Component right) {
        super(orientation, left, right);
        setBorder(BorderFactory.createEmptyBorder());
        setContinuousLayout(true);
    }
}
