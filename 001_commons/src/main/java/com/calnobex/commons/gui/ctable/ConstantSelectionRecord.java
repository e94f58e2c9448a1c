package com.calnobex.commons.gui.ctable;

/**
 * Gives every record the same starting check state, the one passed to the constructor, whatever
 * the record is.
 */
class ConstantSelectionRecord extends SelectableTableModel$IsSelectedRecord {
    private final boolean selected;

    ConstantSelectionRecord(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected(Object record) {
        return selected;
    }
}
