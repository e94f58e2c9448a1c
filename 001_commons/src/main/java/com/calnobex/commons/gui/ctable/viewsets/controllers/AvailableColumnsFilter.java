package com.calnobex.commons.gui.ctable.viewsets.controllers;

import com.calnobex.commons.gui.ctable.CustomizableTableColumn;

/** Provider that hides some columns from the column and search choosers. */
public interface AvailableColumnsFilter {

    /**
     * Returns false to keep the column out of both choosers.
     */
    boolean acceptAvailableColumn(CustomizableTableColumn column);
}
