package com.calnobex.commons.gui.docking;

import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.locale.ToolBarButtonHelper;
import com.calnobex.commons.gui.rotate.JVerticalToggleButton;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.JLayeredPane;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

/**
 * Panel that can dock and undock its "side" components. The center component
 * is always visible.
 */
public class DockPanel extends LocalizedPanel
{
    private DockWindow[] sideWindows = new DockWindow[3];

    private DockedPanel dockedPanel;
    private UndockedPanel undockedPanel;

    private static final String[] strings =
    {
        "".intern(),
        "".intern(),
        "".intern(),
        "".intern(),
        "".intern(),
    };

    /**
     * Create a new dock panel.
     */
    public DockPanel()
    {
        KeyboardFocusManager focusManager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        focusManager.addPropertyChangeListener(strings[3], new FocusOwnerListener());

        setLayout(new BorderLayout());

        JLayeredPane layeredPane = new DockLayeredPane();
        add(layeredPane, strings[4]);

        dockedPanel = new DockedPanel(layeredPane);
        layeredPane.add(dockedPanel.panel, new Integer(1));

        undockedPanel = new UndockedPanel(layeredPane);
        layeredPane.add(undockedPanel.panel, JLayeredPane.MODAL_LAYER);

        layeredPane.addComponentListener(new ComponentAdapter()
        {
            public void componentResized(ComponentEvent e)
            {
                layoutPanels();
            }
        });

        undockedPanel.panel.addComponentListener(new ComponentAdapter()
        {
            public void componentResized(ComponentEvent e)
            {
                layoutPanels();
            }
        });
    }

    /**
     * Updates the bounds of the docked and the undocked panel.
     * This method does not rebuild the panel layout.
     */
    private void layoutPanels()
    {
        dockedPanel.setBounds();
        undockedPanel.setBounds();
    }

    /**
     * Set the central component.
     *
     * @param component the main component of the dock.
     */
    public void setCenterComponent(CenterComponent component)
    {
        dockedPanel.setCenterComponent(component);
        relayout();
    }

    /**
     * Adds a component to the dock. Call this once for each
     * position (left, right, bottom) to create a DockWindow that holds
     * the component.
     *
     * @param component   component that is added to the left, right, or bottom.
     * @param constraints alignment, title, visibility and divider location of the component
     * @return the window that holds the component
     */
    public DockWindow addSideComponent(SideComponent component, DockConstraints constraints)
    {
        int orientation;
        int topOffset, bottomOffset;
        DockConstraints.Align align = constraints.getAlign();
        String position;
        if (align == DockConstraints.LEFT) {
            position = strings[0];
            orientation = 2;
            topOffset = 5;
            bottomOffset = 2;
        }
        else if (align == DockConstraints.RIGHT) {
            position = strings[1];
            orientation = 2;
            topOffset = 5;
            bottomOffset = 4;
        }
        else if (align == DockConstraints.BOTTOM) {
            position = strings[2];
            orientation = 5;
            topOffset = 2;
            bottomOffset = 1;
        }
        else throw new IllegalArgumentException();

        String title = constraints.getTitle();

        LocalizedPanel sidePanel = new LocalizedPanel(new FlowLayout(FlowLayout.LEADING, orientation, topOffset));
        final JToggleButton hideToggleButton = new JVerticalToggleButton(title, bottomOffset);
        hideToggleButton.setFont(ToolBarButtonHelper.SMALL_FONT);
        hideToggleButton.setFocusable(false);

        final DockWindow window = sideWindows[align.getIndex()] = new DockWindow(title, component, constraints, hideToggleButton);
        dockedPanel.setSideComponent(window);

        hideToggleButton.setSelected(true);
        hideToggleButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                if (hideToggleButton.isSelected())
                {
                    showSideWindow(window);
                }
                else
                {
                    hideSideWindow(window);
                }
                relayout();
            }
        });
        sidePanel.add(hideToggleButton);
        add(sidePanel, position);

        // Buttons
        DockButton dockButton = window.getDockButton();
        dockButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                if (window.isUndocked())
                {
                    dockWindow(window);
                }
                else
                {
                    undockWindow(window);
                }
                relayout();
            }
        });

        PinButton pinButton = window.getPinButton();
        pinButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                if (window.getPinButton().isPinned())
                {
                    unpinWindow(window);
                }
                else
                {
                    pinWindow(window);
                }
            }
        });

        JButton hideButton = window.getHideButton();
        hideButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                hideSideWindow(window);
                relayout();
            }
        });

        // Maybe set to non-visible
        if (!constraints.isVisible())
        {
            hideSideWindow(window);
        }

        relayout();
        return window;
    }

    /**
     * Docks the window of the given side.
     *
     * @param side the side to dock in
     */
    public void dock( DockConstraints.Align side)
    {
        int index = side.getIndex();
        dockWindow(sideWindows[index]);
        relayout();
    }


    /**
     * Pins the given window.
     *
     * @param window window to pin
     */
    private void pinWindow(DockWindow window)
    {
        PinButton pinButton = window.getPinButton();
        pinButton.setPinned(true);
    }


    /**
     * Unpins the given window.
     *
     * @param window window to unpin
     */
    private void unpinWindow(DockWindow window)
    {
        PinButton pinButton = window.getPinButton();
        pinButton.setPinned(false);
    }


    /**
     * Dock an undocked component.
     *
     * @param window dock window to dock (must be currently undocked)
     */
    private void dockWindow(DockWindow window)
    {
        assert (window.isUndocked());
        window.setUndocked(false);

        if (undockedPanel.getInternalFrame() == window)
        {
            undockedPanel.removeDockComponent();
        }

        dockedPanel.setSideComponent(window);
        window.requestFocus();

        DockButton dockButton = window.getDockButton();
        dockButton.setDocked(true);
    }

    /**
     * Undock a docked component.
     *
     * @param window dock window to undock (must be currently docked)
     */
    private void undockWindow(DockWindow window)
    {
        assert (!window.isUndocked());
        window.setUndocked(true);

        DockWindow currentlyUndocked = undockedPanel.getInternalFrame();
        if (currentlyUndocked != window)
        {
            // Something is undocked, so hide it
            if (currentlyUndocked != null) this.hideSideWindow(currentlyUndocked);
            undockedPanel.setSideComponent(window);
        }

        dockedPanel.removeSideComponent(window.getAlign());

        DockButton dockButton = window.getDockButton();
        dockButton.setDocked(false);
    }


    /**
     * Return the visibility status of a side component.
     *
     * @param side side to check
     * @return true when visible, false otherwise
     */
    public boolean isSideComponentVisible(DockConstraints.Align side)
    {
        int index = side.getIndex();
        DockWindow internalFrame = sideWindows[index];
        JToggleButton hideButton = internalFrame.getHideToggleButton();
        return hideButton.isSelected();
    }

    /**
     * Shows a side window, docked or undocked depending on its state.
     *
     * @param window window to show
     */
    private void showSideWindow(DockWindow window)
    {
        if (window.isUndocked())
        {
            // Another undocked window is showing, so hide it
            DockWindow currentlyUndocked = undockedPanel.getInternalFrame();
            if (currentlyUndocked != null && currentlyUndocked != window) this.hideSideWindow(currentlyUndocked);
            undockedPanel.setSideComponent(window);
        }
        else
        {
            dockedPanel.setSideComponent(window);
        }

        window.getHideToggleButton().setSelected(true);

        window.getSideComponent().componentShown();
        window.getSideComponent().focusRequested();
    }

    /**
     * Hides a side window and moves the focus to the center component.
     *
     * @param window window to hide
     */
    private void hideSideWindow(DockWindow window)
    {
        DockConstraints.Align align = window.getAlign();

        if (window.isUndocked())
        {
            undockedPanel.removeDockComponent();
        }
        else
        {
            dockedPanel.removeSideComponent(align);
        }

        window.getHideToggleButton().setSelected(false);
        window.getSideComponent().componentHidden();
        dockedPanel.getCenterComponent().focusRequested();
    }


    /**
     * Rebuilds the docked layout and updates the panel bounds.
     */
    private void relayout()
    {
        dockedPanel.rebuildLayout();
        layoutPanels();
    }

    /**
     * Hides the undocked window when it is not pinned and the focus moves outside of it.
     */
    private class FocusOwnerListener implements PropertyChangeListener
    {
        public void propertyChange(PropertyChangeEvent event)
        {
            DockWindow window = undockedPanel.getInternalFrame();
            if (window == null || window.getPinButton().isPinned())
            {
                return;
            }

            Object focusOwner = event.getNewValue();
            if (focusOwner instanceof Component && !SwingUtilities.isDescendingFrom((Component) focusOwner, window))
            {
                hideSideWindow(window);
                relayout();
            }
        }
    }

}
