package com.calnobex.commons.gui.ctable;

/** Decides the starting check state of a record in a SelectableTableModel. */
public abstract class SelectableTableModel$IsSelectedRecord {

    public abstract boolean isSelected(Object record);
}
