package com.calnobex.commons.gui.ctable.filter;

import java.util.List;

public interface TableRowFilter {

    /**
     * @param columns the CustomizableTableColumns of the table
     * @param row the row's record
     * @return whether the row is shown
     */
    boolean acceptRow(List columns, Object row);
}
