package com.calnobex.commons.gui.docking;

import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.jgoodies.uif_lite.component.UIFSplitPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JSplitPane;
import javax.swing.UIManager;

public class DockedPanel
{
    LocalizedPanel panel = new LocalizedPanel();

    private CenterComponent centerComponent;

    private DockWindow[] sideWindows = new DockWindow[3];

    private JLayeredPane layeredPane;

    private DockSplitPane[] splitPanes = new DockSplitPane[3];

    /**
     * Create a new layout model.
     *
     * @param layeredPane pane whose size the panel takes
     */
    public DockedPanel(JLayeredPane layeredPane)
    {
        this.layeredPane = layeredPane;
        panel.setLayout(new BorderLayout());
    }

    /**
     * Set the central component.
     *
     * @param component the main component of the dock.
     */
    public void setCenterComponent(CenterComponent component)
    {
        centerComponent = component;
    }


    /**
     * Remove a component from a side.
     *
     * @param side side of the component
     */
    public void removeSideComponent(DockConstraints.Align side)
    {
        int index = side.getIndex();

        assert (sideWindows[index] != null);
        sideWindows[index] = null;
    }

    /**
     * Set the left, right, or bottom component.
     *
     * @param window the internal frame for the component
     */
    public void setSideComponent(DockWindow window)
    {
        DockConstraints constraints = window.getConstraints();
        DockConstraints.Align align = constraints.getAlign();

        int index = align.getIndex();

        assert (sideWindows[index] == null);
        sideWindows[index] = window;
    }


    /**
     * Build the complete layout on this panel
     */
    void rebuildLayout()
    {
        JComponent content = centerComponent;

        // Save old divider positions, if they exist, otherwise take default position
        int[] dividerLocations = new int[3];
        for (int i = 0; i < dividerLocations.length; i++)
        {
            JSplitPane splitPane = splitPanes[i];
            if (splitPane != null) dividerLocations[i] = splitPane.getDividerLocation();
        }


        // Rebuild panel

        panel.removeAll();

        if (sideWindows[0] != null) // Left
        {
            DockWindow currentInternalFrame = sideWindows[0];
            content = splitPanes[0] = new DockSplitPane(JSplitPane.HORIZONTAL_SPLIT, currentInternalFrame, content);
        }
        else splitPanes[0] = null;

        if (sideWindows[1] != null) // Right
        {
            DockWindow currentInternalFrame = sideWindows[1];
            content = splitPanes[1] = new DockSplitPane(JSplitPane.HORIZONTAL_SPLIT, content, currentInternalFrame);
        }
        else splitPanes[1] = null;

        if (sideWindows[2] != null) // Bottom
        {
            DockWindow currentInternalFrame = sideWindows[2];
            content = splitPanes[2] = new DockSplitPane(JSplitPane.VERTICAL_SPLIT, content, currentInternalFrame);
        }
        else splitPanes[2] = null;

        // Try to set the divider location to the old, saved position.

        for (int i = 0; i < dividerLocations.length; i++)
        {
            DockSplitPane splitPane = splitPanes[i];
            if (splitPane == null) continue;

            int oldDividerLocation = dividerLocations[i];
            if (oldDividerLocation == 0) oldDividerLocation = computeDividerLocation(splitPane);

            if (oldDividerLocation == 0) splitPane.setProportionalLocation(sideWindows[i].getConstraints().getProportionalLocation());
            else splitPane.setDividerLocation(oldDividerLocation);
        }


        panel.add(content, strings[1]);

        panel.validate();
        panel.repaint();
    }


    /**
     * Compute a "useful" divider location, if you get 0, because the divider
     * has never been changed by the user
     *
     * @param splitPane the split pane to compute the divider for
     * @return the divider location, or 0 if a component has no size yet
     */
    private int computeDividerLocation(UIFSplitPane splitPane)
    {
        Component leftComponent = splitPane.getLeftComponent();
        Component rightComponent = splitPane.getRightComponent();

        int orientation = splitPane.getOrientation();


        Dimension leftSize  = computeSize(leftComponent);
        Dimension rightSize = computeSize(rightComponent);

        // If any size is 0, return 0. Otherwise take the smaller left side or
        // leave the right side its size.
        int dividerLocation = 0;
        if (leftSize.width == 0
            || rightSize.width == 0
            || leftSize.height == 0
            || rightSize.height == 0) dividerLocation = 0;
        else
        {
            int dividerSize = UIManager.getInt(strings[0]);

            if (orientation == JSplitPane.HORIZONTAL_SPLIT)
            {
                if (leftSize.width < rightSize.width) dividerLocation = leftSize.width;
                else                                  dividerLocation = leftSize.width - rightSize.width - dividerSize;
            }
            else
            {
                if (leftSize.height < rightSize.height) dividerLocation = leftSize.height;
                else                                    dividerLocation = leftSize.height - rightSize.height - dividerSize;
            }
        }

        return dividerLocation;
    }

    /**
     * For a complex component (or simple one) compute the total
     * size.
     *
     * @param component component to measure, split panes are measured recursively
     * @return the size of the component
     */
    private Dimension computeSize(Component component)
    {
        Dimension size;

        if (component instanceof JSplitPane)
        {
            JSplitPane splitPane = (JSplitPane) component;

            Component leftComponent = splitPane.getLeftComponent();
            Component rightComponent = splitPane.getRightComponent();

            Dimension leftComponentSize  = computeSize(leftComponent);
            Dimension rightComponentSize = computeSize(rightComponent);

            int dividerSize = UIManager.getInt(strings[0]);

            if (splitPane.getOrientation() == JSplitPane.HORIZONTAL_SPLIT)
            {
                size = new Dimension(leftComponentSize.width + dividerSize + rightComponentSize.width, Math.max(leftComponentSize.height, rightComponentSize.height));
            }
            else
            {
                size = new Dimension(Math.max(leftComponentSize.width, rightComponentSize.width), leftComponentSize.height + dividerSize + rightComponentSize.height);
            }
        }
        else
        {
            size = component.getSize();
        }

        return size;
    }

    /**
     * Returns the central component.
     *
     * @return central component.
     */
    public CenterComponent getCenterComponent()
    {
        return centerComponent;
    }


    /**
     * Set the bounds for this panel
     */
    public void setBounds()
    {
        int width = layeredPane.getWidth();
        int height = layeredPane.getHeight();
        panel.setBounds(0, 0, width, height);
        panel.revalidate();
    }

    private static final String[] strings =
    {
        "".intern(),
        "".intern(),
    };

}
