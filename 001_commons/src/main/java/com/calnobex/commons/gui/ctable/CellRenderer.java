/*
 * Draws cells with the default renderer. In a column of type EnumerateTableColumn, it swaps the
 * cell value for the row's number.
 */
package com.calnobex.commons.gui.ctable;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/** Default cell renderer of a CustomizableTable; the row-number column shows the row's number. */
class CellRenderer extends DefaultTableCellRenderer {
    private final CustomizableTable table;

    CellRenderer(CustomizableTable table) {
        this.table = table;
    }

    public Component getTableCellRendererComponent(JTable jTable, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The view column is first converted to its model index, because columns can be moved. The
        // number is the view row plus one, so row 0 shows 1.
        if (table.model.getColumn(table.convertColumnIndexToModel(column)) instanceof EnumerateTableColumn)
            value = Integer.valueOf(row + 1);
        return super.getTableCellRendererComponent(jTable, value, isSelected, hasFocus, row, column);
    }
}
