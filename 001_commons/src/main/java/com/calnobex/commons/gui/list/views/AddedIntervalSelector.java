/*
 * Runnable, posted by ListModelSyncListener after rows are added, that selects exactly one row:
 * the last index of the added interval in the synchronized list.
 */
package com.calnobex.commons.gui.list.views;

import javax.swing.event.ListDataEvent;

class AddedIntervalSelector implements Runnable
{
    private final ListDataEvent event;
    private final ListModelSyncListener outer;

    AddedIntervalSelector(ListModelSyncListener syncListener, ListDataEvent event)
    {
        outer = syncListener;
        this.event = event;
    }

    public void run()
    {
        int i = event.getIndex1();
        ListModelSyncListener.getList(outer).getSelectionModel().setSelectionInterval(i, i);
    }
}
