package com.calnobex.commons.gui.ctable.viewsets.data;

/** A visible column of a view set and its width (-1: the column's own). */
public class ColumnsProperty {
    private final Object columnIdentifier;
    private final int width;

    public ColumnsProperty(Object columnIdentifier, int width) {
        this.columnIdentifier = columnIdentifier;
        this.width = width;
    }

    /**
     * Returns the same value as getIdentifier.
     */
    public Object getColumnIdentifier() {
        return columnIdentifier;
    }

    public Object getIdentifier() {
        return columnIdentifier;
    }

    public int getWidth() {
        return width;
    }
}
