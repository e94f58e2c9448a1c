package com.calnobex.commons.gui.ctable;

import com.calnobex.commons.gui.errorproof.BoolGetter;

/**
 * BoolGetter that reports whether one cell of the model is editable. It turns the row index into
 * the row object with getRow and passes the column index unchanged.
 */
class CellEditableCheck extends BoolGetter {
    private final CustomizibleTableModel model;
    private final int rowIndex;
    private final int columnIndex;

    CellEditableCheck(CustomizibleTableModel model, int rowIndex, int columnIndex) {
        this.model = model;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }

    protected boolean getBool() {
        return model.isCellEditable(model.getRow(rowIndex), columnIndex);
    }
}
