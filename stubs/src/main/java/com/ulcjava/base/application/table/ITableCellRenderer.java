// Stand-in for the server/client UI framework: gives the component that shows a table cell.
package com.ulcjava.base.application.table;

import com.ulcjava.base.application.IRendererComponent;
import com.ulcjava.base.application.ULCTable;

public interface ITableCellRenderer {
    IRendererComponent getTableCellRendererComponent(ULCTable table, Object value, boolean isSelected, boolean hasFocus, int row);
}
