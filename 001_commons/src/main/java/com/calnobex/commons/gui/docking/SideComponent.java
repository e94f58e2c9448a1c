package com.calnobex.commons.gui.docking;

import java.awt.BorderLayout;

import javax.swing.JComponent;

/**
 * Subclass to implement a component of a side (left, right or bottom) of the dock panel.
 */
public abstract class SideComponent extends DockComponent {

    /**
     * Creates a side panel that displays the given component.
     *
     * @param component the component to display in the side panel.
     */
    protected SideComponent(JComponent component) {
        // Sets the BorderLayout first, so CENTER applies to the added component.
        this();
        add(component, BorderLayout.CENTER);
    }

    /**
     * Create a SideComponent without any internal content.
     */
    protected SideComponent() {
        setLayout(new BorderLayout());
    }

    /** Called when the side window is shown. */
    public void componentShown() {
    }

    /** Called when the side window is hidden. */
    public void componentHidden() {
    }
}
