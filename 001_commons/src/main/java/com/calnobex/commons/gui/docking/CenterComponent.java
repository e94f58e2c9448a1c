package com.calnobex.commons.gui.docking;

import com.jgoodies.uif_lite.panel.SimpleInternalFrame;

import java.awt.BorderLayout;

import javax.swing.JComponent;

/**
 * Subclass to implement a specific component of the center of the dock panel.
 */
public abstract class CenterComponent extends DockComponent {

    private static final String layoutConstraint = "".intern();

    /**
     * Creates a center panel that displays the given component.
     *
     * @param component the component to display in the center panel.
     */
    protected CenterComponent(JComponent component) {
        this();
        add(component, layoutConstraint);
    }

    /**
     * Create a CenterComponent without any internal content.
     */
    protected CenterComponent() {
        setBorder(new SimpleInternalFrame.ShadowBorder());
        setLayout(new BorderLayout());
    }

}
