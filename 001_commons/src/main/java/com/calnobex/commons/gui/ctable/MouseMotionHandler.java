package com.calnobex.commons.gui.ctable;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/** Keeps the table's mouse row and column up to date. */
class MouseMotionHandler extends MouseMotionAdapter {
    private final CustomizableTable table;

    MouseMotionHandler(CustomizableTable table) {
        this.table = table;
    }

    public void mouseMoved(MouseEvent e) {
        // JTable gives -1 for either value when the pointer is outside all rows or columns.
        CustomizableTable.setMousePosition(table, table.rowAtPoint(e.getPoint()), table.columnAtPoint(e.getPoint()));
    }
}
