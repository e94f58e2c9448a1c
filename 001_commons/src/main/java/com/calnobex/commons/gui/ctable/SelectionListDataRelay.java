/*
 * List data listener that keeps the model's selected list in step with its rows. It inserts a
 * false flag for each added row and drops the flag of each removed row. It does nothing while that
 * list is null.
 */
package com.calnobex.commons.gui.ctable;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/** Keeps the selected flags of a SelectableTableModel in step with its list model. */
class SelectionListDataRelay implements ListDataListener {
    private final SelectableTableModel model;

    SelectionListDataRelay(SelectableTableModel model) {
        this.model = model;
    }

    public void intervalAdded(ListDataEvent e) {
        if (model.selected != null) {
            for (int index = e.getIndex0(); index <= e.getIndex1(); index++) {
                model.selected.add(index, Boolean.FALSE);
            }
        }
    }

    public void intervalRemoved(ListDataEvent e) {
        if (model.selected != null) {
            // Removes from the highest index down, so earlier removals do not shift the indices
            // still to be removed. For example, removing 2 to 4 drops 4, then 3, then 2.
            for (int index = e.getIndex1(); index >= e.getIndex0(); index--) {
                model.selected.remove(index);
            }
        }
    }

    public void contentsChanged(ListDataEvent e) {
    }
}
