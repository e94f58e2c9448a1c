// Stand-in for the server/client UI framework: the server-side data of a table.
package com.ulcjava.base.application.table;

import java.io.Serializable;

public abstract class AbstractTableModel implements Serializable {
    public abstract Object getValueAt(int row, int column);

    public abstract int getColumnCount();

    public abstract int getRowCount();

    /** A, B, C, ... like a spreadsheet. */
    public String getColumnName(int column) {
        return new javax.swing.table.DefaultTableModel().getColumnName(column);
    }
}
