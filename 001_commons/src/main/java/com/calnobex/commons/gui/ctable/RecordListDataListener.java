/*
 * Keeps the model's shown rows, a filtered and possibly sorted subset of its list model, in step
 * with list changes one element at a time. A changed element is tested against the filter again
 * and then moved to its sorted place by binary search. An added element is inserted only if the
 * filter accepts it, and a removed element is dropped if it is shown. Each step edits the row list
 * first and then fires the matching table event.
 */
package com.calnobex.commons.gui.ctable;

import com.calnobex.commons.data.RecordCreatedEvent;
import com.calnobex.commons.data.RecordDeletedEvent;
import com.calnobex.commons.util.Util;

import java.util.Collections;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

class RecordListDataListener implements ListDataListener {
    private final CustomizibleTableModel model;

    RecordListDataListener(CustomizibleTableModel customizibleTableModel) {
        this.model = customizibleTableModel;
    }

    public void contentsChanged(ListDataEvent e) {
        boolean loopBreak = CustomizableTableColumn.loopBreakFlag;
        // Each event must cover exactly one element.
        assert e.getIndex0() == e.getIndex1();
        int index = e.getIndex0();
        int row = CustomizibleTableModel.rowIndexOf(this.model, index);
        Object element = this.model.listModel.getElementAt(index);
        // -1 means the element is not among the shown rows; if there is no filter, or the filter
        // still rejects it, nothing changes.
        if (row == -1) {
            // a row hidden by the filter that passes it now comes back
            if (this.model.filter != null && this.model.filter.acceptRow(this.model.columns, element)) {
                this.model.applyFilter(this.model.filter);
            }
            return;
        }
        // A shown element that the filter now rejects is removed from the rows and reported as
        // deleted, with no further checks.
        if (this.model.filter != null) {
            if (!this.model.filter.acceptRow(this.model.columns, element)) {
                CustomizibleTableModel.rowsOf(this.model).remove(row);
                this.model.fireTableRowsDeleted(row, row);
                if (!loopBreak) return;
            }
        }
        // The rows are sorted and the element now sorts before the row above it, so only rows
        // 0..row-1 are searched. For example, an element at row 3 that now sorts first gets
        // insertion point 0, is removed from row 3 and is reinserted at row 0.
        if (CustomizibleTableModel.sortingColumnOf(this.model) != null && row > 0) {
            if (CustomizibleTableModel.comparatorOf(this.model).compare(CustomizibleTableModel.rowsOf(this.model).get(row - 1), element) > 0) {
                int found = Util.indexedBinarySearch(CustomizibleTableModel.rowsOf(this.model), element, 0, row, CustomizibleTableModel.comparatorOf(this.model));
                // A negative search result is turned into an insertion point the same way
                // Collections.binarySearch results are.
                int newRow = found < 0 ? -found - 1 : found;
                Object moved = CustomizibleTableModel.rowsOf(this.model).remove(row);
                this.model.fireTableRowsDeleted(row, row);
                // The search covered only rows above, so newRow is at most row and this
                // subtraction changes nothing here; it matters in the downward case below.
                newRow -= row < newRow ? 1 : 0;
                CustomizibleTableModel.rowsOf(this.model).add(newRow, moved);
                this.model.fireTableRowsInserted(newRow, newRow);
                if (!loopBreak) return;
            }
        }
        // The rows are sorted and the element now sorts after the row below it, so only the rows
        // after it are searched.
        if (CustomizibleTableModel.sortingColumnOf(this.model) != null && row < CustomizibleTableModel.rowsOf(this.model).size() - 1) {
            if (CustomizibleTableModel.comparatorOf(this.model).compare(element, CustomizibleTableModel.rowsOf(this.model).get(row + 1)) > 0) {
                int foundBelow = Util.indexedBinarySearch(CustomizibleTableModel.rowsOf(this.model), element, row + 1, CustomizibleTableModel.rowsOf(this.model).size(), CustomizibleTableModel.comparatorOf(this.model));
                int newRowBelow = foundBelow < 0 ? -foundBelow - 1 : foundBelow;
                Object movedDown = CustomizibleTableModel.rowsOf(this.model).remove(row);
                this.model.fireTableRowsDeleted(row, row);
                // Removing the old row shifts every later row up by one, so the insertion point
                // drops by one. For example, an element at row 1 with insertion point 4 ends up at
                // row 3.
                newRowBelow -= row < newRowBelow ? 1 : 0;
                CustomizibleTableModel.rowsOf(this.model).add(newRowBelow, movedDown);
                this.model.fireTableRowsInserted(newRowBelow, newRowBelow);
                if (!loopBreak) return;
            }
        }
        // The element keeps its place, so its row is only reported as updated.
        this.model.fireTableRowsUpdated(row, row);
    }

    public void intervalAdded(ListDataEvent e) {
        assert e.getIndex0() == e.getIndex1();
        // The event source must be a RecordCreatedEvent carrying the new object; any other source
        // makes the cast fail.
        RecordCreatedEvent recordCreatedEvent = (RecordCreatedEvent)e.getSource();
        Object element = recordCreatedEvent.getObject();
        if (this.model.filter != null) {
            // The filter rejects the element, so it is not shown and no row is added.
            if (!this.model.filter.acceptRow(this.model.columns, element)) return;
        }
        // Sorted rows use the binary-search position: an equal element's index if one exists,
        // otherwise the decoded insertion point. Unsorted rows are appended at the end.
        int index = CustomizibleTableModel.sortingColumnOf(this.model) != null ? Collections.binarySearch(CustomizibleTableModel.rowsOf(this.model), element, CustomizibleTableModel.comparatorOf(this.model)) : CustomizibleTableModel.rowsOf(this.model).size();
        if (index < 0) {
            index = -index - 1;
        }
        CustomizibleTableModel.rowsOf(this.model).add(index, element);
        this.model.fireTableRowsInserted(index, index);
    }

    public void intervalRemoved(ListDataEvent e) {
        assert e.getIndex0() == e.getIndex1();
        RecordDeletedEvent recordDeletedEvent = (RecordDeletedEvent)e.getSource();
        Object element = recordDeletedEvent.getObject();
        // An element that is not shown, such as one filtered out, gives -1 and needs no table
        // event.
        int index = this.model.indexOfRow(element);
        if (index == -1) return;
        CustomizibleTableModel.rowsOf(this.model).remove(index);
        this.model.fireTableRowsDeleted(index, index);
    }
}
