package com.calnobex.commons.gui.ctable;

import com.calnobex.commons.data.RecordCreatedEvent;
import com.calnobex.commons.data.RecordDeletedEvent;
import com.calnobex.commons.util.Util;

import java.util.Collections;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

class RecordListDataListener implements ListDataListener {
    private final CustomizibleTableModel model;

    RecordListDataListener(CustomizibleTableModel customizibleTableModel) {
        this.model = customizibleTableModel;
    }

    public void contentsChanged(ListDataEvent e) {
        boolean bl = CustomizableTableColumn.loopBreakFlag;
        assert e.getIndex0() == e.getIndex1();
        int n = e.getIndex0();
        int n2 = CustomizibleTableModel.rowIndexOf(this.model, n);
        if (n2 == -1) return;
        Object object = this.model.listModel.getElementAt(n);
        if (this.model.filter != null) {
            if (!this.model.filter.acceptRow(this.model.columns, object)) {
                CustomizibleTableModel.rowsOf(this.model).remove(n2);
                this.model.fireTableRowsDeleted(n2, n2);
                if (!bl) return;
            }
        }
        if (CustomizibleTableModel.sortingColumnOf(this.model) != null && n2 > 0) {
            if (CustomizibleTableModel.comparatorOf(this.model).compare(CustomizibleTableModel.rowsOf(this.model).get(n2 - 1), object) > 0) {
                int n3;
                int n4 = Util.indexedBinarySearch(CustomizibleTableModel.rowsOf(this.model), object, 0, n2, CustomizibleTableModel.comparatorOf(this.model));
                int n5 = n4 < 0 ? -n4 - 1 : n4;
                Object object2 = CustomizibleTableModel.rowsOf(this.model).remove(n2);
                this.model.fireTableRowsDeleted(n2, n2);
                n3 = n5 -= n2 < n5 ? 1 : 0;
                CustomizibleTableModel.rowsOf(this.model).add(n3, object2);
                this.model.fireTableRowsInserted(n3, n3);
                if (!bl) return;
            }
        }
        if (CustomizibleTableModel.sortingColumnOf(this.model) != null && n2 < CustomizibleTableModel.rowsOf(this.model).size() - 1) {
            if (CustomizibleTableModel.comparatorOf(this.model).compare(object, CustomizibleTableModel.rowsOf(this.model).get(n2 + 1)) > 0) {
                int n6;
                int n7 = Util.indexedBinarySearch(CustomizibleTableModel.rowsOf(this.model), object, n2 + 1, CustomizibleTableModel.rowsOf(this.model).size(), CustomizibleTableModel.comparatorOf(this.model));
                int n8 = n7 < 0 ? -n7 - 1 : n7;
                Object object3 = CustomizibleTableModel.rowsOf(this.model).remove(n2);
                this.model.fireTableRowsDeleted(n2, n2);
                n6 = n8 -= n2 < n8 ? 1 : 0;
                CustomizibleTableModel.rowsOf(this.model).add(n6, object3);
                this.model.fireTableRowsInserted(n6, n6);
                if (!bl) return;
            }
        }
        this.model.fireTableRowsUpdated(n2, n2);
    }

    public void intervalAdded(ListDataEvent e) {
        assert e.getIndex0() == e.getIndex1();
        RecordCreatedEvent recordCreatedEvent = (RecordCreatedEvent)e.getSource();
        Object object = recordCreatedEvent.getObject();
        if (this.model.filter != null) {
            if (!this.model.filter.acceptRow(this.model.columns, object)) return;
        }
        int n = 0;
        n = CustomizibleTableModel.sortingColumnOf(this.model) != null ? Collections.binarySearch(CustomizibleTableModel.rowsOf(this.model), object, CustomizibleTableModel.comparatorOf(this.model)) : (n = CustomizibleTableModel.rowsOf(this.model).size());
        if (n < 0) {
            n = -n - 1;
        }
        CustomizibleTableModel.rowsOf(this.model).add(n, object);
        this.model.fireTableRowsInserted(n, n);
    }

    public void intervalRemoved(ListDataEvent e) {
        assert e.getIndex0() == e.getIndex1();
        RecordDeletedEvent recordDeletedEvent = (RecordDeletedEvent)e.getSource();
        Object object = recordDeletedEvent.getObject();
        int n = this.model.indexOfRow(object);
        if (n == -1) return;
        CustomizibleTableModel.rowsOf(this.model).remove(n);
        this.model.fireTableRowsDeleted(n, n);
    }
}
