/*
 * Runnable, posted after rows are removed, that selects one row: the removed interval's last
 * index, clamped to the model's current last row.
 */
package com.calnobex.commons.gui.list.views;

import javax.swing.event.ListDataEvent;

class RemovedIntervalSelector implements Runnable
{
    private final ListDataEvent event;
    private final ListModelSyncListener outer;

    RemovedIntervalSelector(ListModelSyncListener syncListener, ListDataEvent event)
    {
        outer = syncListener;
        this.event = event;
    }

    public void run()
    {
        // Example: removing rows 3 to 5 from a list now holding 4 rows gives min(5, 3) = 3; an
        // empty model gives -1.
        int i = Math.min(event.getIndex1(), ListModelSyncListener.getListModel(outer).getSize() - 1);
        ListModelSyncListener.getList(outer).getSelectionModel().setSelectionInterval(i, i);
    }
}
