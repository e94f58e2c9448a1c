/*
 * Listens to table model changes and moves the selection afterwards. A deletion selects the
 * nearest remaining row through ClampedSelectionRunnable, and an insertion selects the inserted
 * row through SelectLastRowRunnable. Both runnables read the table and model back through the
 * static accessors.
 */
package com.calnobex.commons.gui.ctable;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

class ModelChangeListener implements TableModelListener {
    private final CustomizibleTableModel model;
    private final CustomizableTable table;

    ModelChangeListener(CustomizableTable table, CustomizibleTableModel model) {
        this.table = table;
        this.model = model;
    }

    public void tableChanged(TableModelEvent e) {
        int type = e.getType();
        block0: {
            // -1 is TableModelEvent.DELETE; invokeLater runs the selection change only after the
            // current event has reached every listener.
            if (type != -1) break block0;
            SwingUtilities.invokeLater(new ClampedSelectionRunnable(this, e));
            if (!CustomizableTableColumn.loopBreakFlag) {
                return;
            }
        }
        // 1 is TableModelEvent.INSERT; updates (0) leave the selection unchanged.
        if (type != 1) return;
        SwingUtilities.invokeLater(new SelectLastRowRunnable(this, e));
    }

    static CustomizibleTableModel getModel(ModelChangeListener modelChangeListener) {
        return modelChangeListener.model;
    }

    static CustomizableTable getTable(ModelChangeListener modelChangeListener) {
        return modelChangeListener.table;
    }
}
