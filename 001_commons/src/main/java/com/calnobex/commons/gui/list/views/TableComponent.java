/*
 * A customizable table that serves as a LookupComponent with at most one selected row. The
 * selected value comes from getSelectedRowValue. Setting a value searches the model's rows with
 * equals. Selection changes reach action listeners through a SelectionActionForwarder registered
 * on the selection model.
 */
package com.calnobex.commons.gui.list.views;

import com.calnobex.commons.gui.ctable.CustomizableTable;
import com.calnobex.commons.gui.ctable.CustomizibleTableModel;

import java.awt.event.ActionListener;

import javax.swing.ListSelectionModel;

/** A customizable table used as the lookup component of a list editor. */
public class TableComponent extends CustomizableTable implements LookupComponent {

    public TableComponent(CustomizibleTableModel model) {
        super(model);
        getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    public Object getSelectedValue() {
        return getSelectedRowValue();
    }

    public void setSelectedValue(Object value, boolean shouldScroll) {
        // The rows are scanned in order and the first row equal to the value is selected; if no
        // row matches, the current selection is left unchanged.
        for (int row = 0; row < getRowCount(); row++) {
            if (model.getRow(row).equals(value)) {
                getSelectionModel().setSelectionInterval(row, row);
                if (shouldScroll)
                    scrollRectToVisible(getCellRect(row, 0, true));
                return;
            }
        }
    }

    public void addSelectionListener(ActionListener listener) {
        getSelectionModel().addListSelectionListener(new SelectionActionForwarder(this, listener));
    }
}
