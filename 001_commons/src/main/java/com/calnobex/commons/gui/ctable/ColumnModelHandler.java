/*
 * Watches the table's column model and repaints the table header whenever a column is added or
 * removed. The other three column-model events, a move, a margin change and a selection change,
 * are received and ignored.
 */
package com.calnobex.commons.gui.ctable;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;

/** Repaints the header when columns come and go, so the sort arrow stays on its column. */
class ColumnModelHandler implements TableColumnModelListener {
    private final CustomizableTable table;

    ColumnModelHandler(CustomizableTable table) {
        this.table = table;
    }

    public void columnAdded(TableColumnModelEvent e) {
        table.getTableHeader().repaint();
    }

    public void columnRemoved(TableColumnModelEvent e) {
        table.getTableHeader().repaint();
    }

    public void columnMoved(TableColumnModelEvent e) {
    }

    public void columnMarginChanged(ChangeEvent e) {
    }

    public void columnSelectionChanged(ListSelectionEvent e) {
    }
}
