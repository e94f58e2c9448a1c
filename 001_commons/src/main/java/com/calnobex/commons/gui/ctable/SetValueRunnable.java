/*
 * Deferred cell edit. When run, it maps the view column to the model's CustomizableTableColumn and
 * passes that column, the value, the row and the view column index to the model's setValueAt.
 */
package com.calnobex.commons.gui.ctable;

import com.calnobex.commons.controllers.Controller;

import javax.swing.table.TableColumn;

class SetValueRunnable implements Runnable {
    private final int columnIndex;
    private final Object value;
    private final int rowIndex;
    private final CustomizableTable table;
		
    SetValueRunnable(CustomizableTable customizableTable, int columnIndex, Object value, int rowIndex) {
        table = customizableTable;
        this.columnIndex = columnIndex;
        this.value = value;
        this.rowIndex = rowIndex;
    }

    public void run() {
    	boolean loopBreak = CustomizableTableColumn.loopBreakFlag;
    	// columnIndex is a view index; the column model maps it to a model index, which can differ
    	// once the user reorders columns.
    	TableColumn tableColumn = this.table.getColumnModel().getColumn(this.columnIndex);
    	CustomizableTableColumn customizableTableColumn = (CustomizableTableColumn)table.model.columns.get(tableColumn.getModelIndex());
    	table.model.setValueAt(customizableTableColumn, this.value, this.rowIndex, this.columnIndex);
    	if (Controller.flagCounter != 0) {
    		CustomizableTableColumn.loopBreakFlag = !loopBreak;
    	}
    }
}
