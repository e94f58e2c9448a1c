/*
 * Once an insert event has been handled, selects the last row it reports, which is the new row
 * when a single row was added.
 */
package com.calnobex.commons.gui.ctable;

import javax.swing.event.TableModelEvent;

class SelectLastRowRunnable implements Runnable {
    private final TableModelEvent event;
    private final ModelChangeListener owner;

    SelectLastRowRunnable(ModelChangeListener modelChangeListener, TableModelEvent tableModelEvent) {
        this.owner = modelChangeListener;
        this.event = tableModelEvent;
    }

    public void run() {
        int n = this.event.getLastRow();
        CustomizableTable.selectionModelFor(ModelChangeListener.getTable(this.owner)).setSelectionInterval(n, n);
    }
}
