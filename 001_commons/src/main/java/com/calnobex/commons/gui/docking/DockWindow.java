package com.calnobex.commons.gui.docking;

import com.calnobex.commons.util.CommonsStringKey;
import com.jgoodies.uif_lite.panel.SimpleInternalFrame;

import javax.swing.JButton;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

/**
 * Internal frame that contains a side component and a tool bar.
 * Is added to the dock.
 */
public class DockWindow extends SimpleInternalFrame {
    private DockButton dockButton;
    private PinButton pinButton;
    private JButton hideButton;
    private JToggleButton hideToggleButton;
    private boolean undocked;
    private DockConstraints constraints;

    private static final String hideButtonKey = "".intern();

    /**
     * Create a dock window and add a tool bar where the user has access to
     * buttons to dock, pin the window, and to hide (close) it.
     *
     * @param title            title of the internal frame
     * @param component        side component
     * @param constraints      constraints of the side component
     * @param hideToggleButton button that toggles the window on or off
     */
    public DockWindow(String title, SideComponent component, DockConstraints constraints, JToggleButton hideToggleButton) {
        super(title, null, component);

        this.constraints = constraints;
        this.hideToggleButton = hideToggleButton;

        JToolBar toolBar = new DockedToolBar();
        setToolBar(toolBar);

        dockButton = new DockButton();
        toolBar.add(dockButton);

        pinButton = new PinButton();
        toolBar.add(pinButton);

        hideButton = new DockedToolBarButton(new CommonsStringKey(hideButtonKey));
        toolBar.add(hideButton);
    }

    public DockButton getDockButton() {
        return dockButton;
    }

    public PinButton getPinButton() {
        return pinButton;
    }

    public JButton getHideButton() {
        return hideButton;
    }

    public DockConstraints.Align getAlign() {
        return constraints.getAlign();
    }

    public DockConstraints getConstraints() {
        return constraints;
    }

    /**
     * Returns the button that toggles the window on or off.
     *
     * @return button that toggles the window on or off.
     */
    public JToggleButton getHideToggleButton() {
        return hideToggleButton;
    }

    public SideComponent getSideComponent() {
        return (SideComponent) getContent();
    }

    /**
     * Returns if this window is undocked or not.
     *
     * @return <code>true</code> if undocked, <code>false</code> if docked
     */
    public boolean isUndocked() {
        return undocked;
    }

    public void setUndocked(boolean undocked) {
        this.undocked = undocked;
    }

}
