/*
 * Keeps a CustomizibleList's selection following changes to its model: each addition or removal
 * posts a selector task to the Swing event thread, which later selects one row from the event's
 * index, while content changes are ignored. The static accessors let those task classes reach the
 * list and its model.
 */
package com.calnobex.commons.gui.list.views;

import com.calnobex.commons.gui.ctable.CustomizibleListModel;

import javax.swing.SwingUtilities;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

class ListModelSyncListener implements ListDataListener
{
    private final CustomizibleList list;
    private final CustomizibleListModel listModel;

    ListModelSyncListener(CustomizibleList list, CustomizibleListModel listModel)
    {
        this.list = list;
        this.listModel = listModel;
    }

    public void contentsChanged(ListDataEvent event)
    {
    }

    public void intervalAdded(ListDataEvent event)
    {
        // invokeLater defers the selection until the current event handling has returned, instead
        // of changing selection inside the model notification.
        SwingUtilities.invokeLater(new AddedIntervalSelector(this, event));
    }

    public void intervalRemoved(ListDataEvent event)
    {
        SwingUtilities.invokeLater(new RemovedIntervalSelector(this, event));
    }

    static CustomizibleList getList(ListModelSyncListener syncListener)
    {
        return syncListener.list;
    }

    static CustomizibleListModel getListModel(ListModelSyncListener syncListener)
    {
        return syncListener.listModel;
    }
}
