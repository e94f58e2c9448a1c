/*
 * Runs after a row deletion and selects one row: the event's last row index, pulled back to the
 * model's last row so the selection stays inside the smaller table.
 */
package com.calnobex.commons.gui.ctable;

import javax.swing.event.TableModelEvent;

class ClampedSelectionRunnable implements Runnable {
    private final TableModelEvent event;
    private final ModelChangeListener owner;

    ClampedSelectionRunnable(ModelChangeListener modelChangeListener, TableModelEvent tableModelEvent) {
        this.owner = modelChangeListener;
        this.event = tableModelEvent;
    }

    public void run() {
        // For example, with 10 rows, deleting row 9 leaves 9 rows, so min(9, 8) gives 8 and the
        // new last row is selected.
        int n = Math.min(this.event.getLastRow(), ModelChangeListener.getModel(this.owner).getRowCount() - 1);
        CustomizableTable.selectionModelOf(ModelChangeListener.getTable(this.owner)).setSelectionInterval(n, n);
    }
}
