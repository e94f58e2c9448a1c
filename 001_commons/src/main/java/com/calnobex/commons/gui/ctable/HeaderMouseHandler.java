/*
 * Sorts the table by the column whose header is clicked, for left clicks only.
 */
package com.calnobex.commons.gui.ctable;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofMouseAdapter;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/** Sorts the table by the column whose header is clicked. */
class HeaderMouseHandler extends ErrorProofMouseAdapter {
    private final CustomizableTable table;

    HeaderMouseHandler(CustomizableTable table) {
        this.table = table;
    }

    @Override
    public void mouseClickedProofed(MouseEvent e) {
        if (!SwingUtilities.isLeftMouseButton(e))
            return;
        // The header returns a view index, or -1 when the click hit no column. The column is then
        // taken from the column model at that view index.
        int index = table.getTableHeader().columnAtPoint(e.getPoint());
        if (index != -1)
            CustomizableTable.toggleSortOrder(table, table.getColumnModel().getColumn(index));
    }
}
