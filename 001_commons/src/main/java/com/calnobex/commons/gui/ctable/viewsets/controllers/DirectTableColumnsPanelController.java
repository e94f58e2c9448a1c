/*
 * Builds the column chooser's lists from a live table's column model and, on collect, rebuilds
 * that model from the chosen list. setCustomizableTable must run before collectData, which reads
 * the table it stores, and the visible list's order becomes the table's column order.
 */
package com.calnobex.commons.gui.ctable.viewsets.controllers;

import com.calnobex.commons.gui.ctable.CustomizableTable;
import com.calnobex.commons.gui.ctable.CustomizibleTableColumnsModel;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.table.TableColumn;

/** Column chooser of a live table: OK applies the columns to the table. */
public class DirectTableColumnsPanelController extends TableColumnsPanelController {
    private CustomizableTable table;

    public DirectTableColumnsPanelController() {
    }

    /**
     * Hidden columns are offered as available, and the shown ones, in their current order, as
     * visible.
     */
    public void setCustomizableTable(CustomizableTable table) {
        this.table = table;
        CustomizibleTableColumnsModel columnsModel = (CustomizibleTableColumnsModel)table.getColumnModel();
        List available = new ArrayList();
        for (Enumeration e = columnsModel.getInvisibleColumns(); e.hasMoreElements();)
            available.add(new TableColumnData(this, (TableColumn)e.nextElement()));
        List visible = new ArrayList();
        for (int i = 0; i < columnsModel.getColumnCount(); i++)
            visible.add(new TableColumnData(this, columnsModel.getColumn(i)));
        setColumns(available, visible);
    }

    protected void refreshData() {
    }

    /**
     * Empties the model first, then re-adds each chosen column in list order, so a column left out
     * of the visible list stays hidden.
     */
    protected void collectData() {
        CustomizibleTableColumnsModel columnsModel = (CustomizibleTableColumnsModel)table.getColumnModel();
        while (columnsModel.getColumnCount() > 0)
            columnsModel.removeColumn(columnsModel.getColumn(0));
        for (int i = 0; i < visibleColumns.size(); i++) {
            ColumnData data = (ColumnData)visibleColumns.get(i);
            // The column is looked up by identifier among the model's invisible columns, because
            // every shown column was removed above.
            TableColumn column = columnsModel.getInvisibleColumn(columnsModel.getInvisibleColumnIndex(data.getIdentifier()));
            column.setPreferredWidth(data.getChosenWidth());
            columnsModel.addColumn(column);
        }
    }
}
