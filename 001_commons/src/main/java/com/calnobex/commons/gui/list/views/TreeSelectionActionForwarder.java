/*
 * Adapts tree selection events to an ActionListener. Each selection change calls actionPerformed
 * with a null event, so the receiving listener gets no event to read.
 */
package com.calnobex.commons.gui.list.views;

import java.awt.event.ActionListener;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class TreeSelectionActionForwarder implements TreeSelectionListener
{
    private final ActionListener listener;
    private final TreeComponent treeComponent;

    TreeSelectionActionForwarder(TreeComponent component, ActionListener actionListener)
    {
        treeComponent = component;
        listener = actionListener;
    }

    public void valueChanged(TreeSelectionEvent e)
    {
        listener.actionPerformed(null);
    }
}
