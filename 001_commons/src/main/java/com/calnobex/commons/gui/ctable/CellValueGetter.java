package com.calnobex.commons.gui.ctable;

import com.calnobex.commons.gui.errorproof.ObjectGetter;

/**
 * ObjectGetter that reads one cell's value from the model. It turns the row index into the row
 * object with getRow and passes the column index unchanged. Note that the constructor takes the
 * column before the row.
 */
class CellValueGetter extends ObjectGetter {
    private final CustomizibleTableModel model;
    private final int columnIndex;
    private final int rowIndex;

    CellValueGetter(CustomizibleTableModel model, int columnIndex, int rowIndex) {
        this.model = model;
        this.columnIndex = columnIndex;
        this.rowIndex = rowIndex;
    }

    protected Object getObject() {
        return model.getValueAt(model.getRow(rowIndex), columnIndex);
    }
}
