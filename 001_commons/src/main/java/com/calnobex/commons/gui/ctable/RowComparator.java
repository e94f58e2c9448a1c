package com.calnobex.commons.gui.ctable;

import com.calnobex.commons.util.Util;

import java.util.Comparator;

class RowComparator implements Comparator {
    private final CustomizibleTableModel model;

    RowComparator(CustomizibleTableModel customizibleTableModel) {
        this.model = customizibleTableModel;
    }

    public int compare(Object object, Object object2) {
        int n = CustomizibleTableModel.sortingColumnOf(this.model).getModelIndex();
        int result = Util.compare(this.model.getValueAt(object, n), this.model.getValueAt(object2, n));
        return CustomizibleTableModel.isAscending(this.model) ? result : -result;
    }

    RowComparator(CustomizibleTableModel customizibleTableModel, RecordListDataListener listener) {
        this(customizibleTableModel);
    }
}
