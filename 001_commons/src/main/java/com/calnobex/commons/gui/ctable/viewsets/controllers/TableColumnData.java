/*
 * Adapts a Swing TableColumn to the column data type the direct columns panel controller works
 * with.
 */
package com.calnobex.commons.gui.ctable.viewsets.controllers;

import javax.swing.table.TableColumn;

class TableColumnData extends TableColumnsPanelController.ColumnData {

	private final TableColumn column;
	
	TableColumnData(DirectTableColumnsPanelController controller, TableColumn column) {
		super(controller);
		this.column = column;
	}
	
	@Override
	public Object getIdentifier() {
		// A null column gives a null identifier, while getWidth requires a non-null column.
		return column != null ? column.getIdentifier() : null;
	}

	@Override
	public int getWidth() {
		return column.getWidth();
	}
}
