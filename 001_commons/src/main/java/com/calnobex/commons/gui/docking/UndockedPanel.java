package com.calnobex.commons.gui.docking;

import com.calnobex.commons.gui.locale.LocalizedPanel;

import java.awt.BorderLayout;

import javax.swing.JLayeredPane;

/**
 * Holds the one undocked side window, floating above the docked layout at its side.
 */
public class UndockedPanel
{
    LocalizedPanel panel = new LocalizedPanel();
    private DockWindow internalFrame;
    private JLayeredPane layeredPane;

    /**
     * @param layeredPane pane over which the window floats
     */
    public UndockedPanel(JLayeredPane layeredPane)
    {
        this.layeredPane = layeredPane;
        panel.setLayout(new BorderLayout());
        // Transparent, so areas the window doesn't paint show the layout below.
        panel.setOpaque(false);
    }

    public DockWindow getInternalFrame()
    {
        return internalFrame;
    }

    /**
     * Shows the given window undocked, in place of the one shown before.
     *
     * @param window the window to show
     */
    public void setSideComponent(DockWindow window)
    {
        panel.removeAll();
        internalFrame = window;
        panel.add(window, BorderLayout.CENTER);
        setBounds();
        panel.validate();
        panel.repaint();
        window.requestFocus();
    }

    /**
     * Removes the undocked window.
     */
    public void removeDockComponent()
    {
        panel.removeAll();
        internalFrame = null;
        // Zero bounds when empty, so the panel covers nothing.
        setBounds();
        panel.repaint();
    }

    /**
     * Set the bounds for this panel: the window's share of the pane at its side.
     */
    public void setBounds()
    {
        int width = layeredPane.getWidth();
        int height = layeredPane.getHeight();
        if (internalFrame == null)
        {
            panel.setBounds(0, 0, 0, 0);
            return;
        }
        DockConstraints constraints = internalFrame.getConstraints();
        double location = constraints.getProportionalLocation();
        DockConstraints.Align align = constraints.getAlign();
        if (align == DockConstraints.LEFT)
        {
            // Width 1000, location 0.25: 250 wide at x 0.
            panel.setBounds(0, 0, (int) (width * location), height);
        }
        else if (align == DockConstraints.RIGHT)
        {
            // Width 1000, location 0.25: 750 wide at x 250.
            int sideWidth = (int) (width * (1 - location));
            panel.setBounds(width - sideWidth, 0, sideWidth, height);
        }
        else
        {
            // Height 600, location 0.75: 150 high at y 450.
            int sideHeight = (int) (height * (1 - location));
            panel.setBounds(0, height - sideHeight, width, sideHeight);
        }
        panel.revalidate();
    }
}
