// Stand-in for the server/client UI framework: the label that shows a table's column headers.
package com.ulcjava.base.application.table;

import com.ulcjava.base.application.IRendererComponent;
import com.ulcjava.base.application.ULCLabel;
import com.ulcjava.base.application.ULCTable;

public class DefaultTableHeaderCellRenderer extends ULCLabel implements ITableCellRenderer {
    public IRendererComponent getTableCellRendererComponent(ULCTable table, Object value, boolean isSelected, boolean hasFocus, int row) {
        return this;
    }
}
