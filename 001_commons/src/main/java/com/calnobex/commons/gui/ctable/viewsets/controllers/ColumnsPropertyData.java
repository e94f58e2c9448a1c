/*
 * Adapts a ColumnsProperty to the column data type the columns panel controller works with,
 * exposing its identifier and width.
 */
package com.calnobex.commons.gui.ctable.viewsets.controllers;

import com.calnobex.commons.gui.ctable.viewsets.data.ColumnsProperty;

class ColumnsPropertyData extends TableColumnsPanelController.ColumnData {

	private final ColumnsProperty property;
	
	ColumnsPropertyData(SettingsTableColumnsPanelController controller, ColumnsProperty property) {
		super(controller);
		this.property = property;
	}
	
	@Override
	public Object getIdentifier() {
		// A null property gives a null identifier, but getWidth has no such guard and requires a
		// non-null property.
		return property != null ? property.getIdentifier() : null;
	}

	@Override
	public int getWidth() {
		return property.getWidth();
	}
}
