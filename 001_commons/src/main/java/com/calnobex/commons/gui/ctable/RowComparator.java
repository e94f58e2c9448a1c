/*
 * Orders two row objects by the model's value in the current sorting column and negates the result
 * for descending order. compare requires a sorting column to be set.
 */
package com.calnobex.commons.gui.ctable;

import com.calnobex.commons.util.Util;

import java.util.Comparator;

class RowComparator implements Comparator {
    private final CustomizibleTableModel model;

    RowComparator(CustomizibleTableModel customizibleTableModel) {
        this.model = customizibleTableModel;
    }

    public int compare(Object row1, Object row2) {
        int column = CustomizibleTableModel.sortingColumnOf(this.model).getModelIndex();
        int result = Util.compare(this.model.getValueAt(row1, column), this.model.getValueAt(row2, column));
        return CustomizibleTableModel.isAscending(this.model) ? result : -result;
    }

    /**
     * The listener argument is ignored; this builds the same comparator as the one-argument
     * constructor.
     */
    RowComparator(CustomizibleTableModel customizibleTableModel, RecordListDataListener listener) {
        this(customizibleTableModel);
    }
}
