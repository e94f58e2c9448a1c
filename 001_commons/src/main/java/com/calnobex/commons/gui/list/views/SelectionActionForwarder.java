/*
 * Turns every list selection change, including intermediate adjusting events, into a call on the
 * wrapped ActionListener with a null event, so that listener must not read its argument.
 */
package com.calnobex.commons.gui.list.views;

import java.awt.event.ActionListener;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionActionForwarder implements ListSelectionListener
{
    private final ActionListener listener;
    private final TableComponent tableComponent;

    SelectionActionForwarder(TableComponent component, ActionListener actionListener)
    {
        tableComponent = component;
        listener = actionListener;
    }

    public void valueChanged(ListSelectionEvent e)
    {
        listener.actionPerformed(null);
    }
}
