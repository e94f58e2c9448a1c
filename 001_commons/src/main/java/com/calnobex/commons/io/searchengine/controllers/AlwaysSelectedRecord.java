/*
 * Selection test that reports every record it is given as selected.
 */
package com.calnobex.commons.io.searchengine.controllers;

import com.calnobex.commons.gui.ctable.SelectableTableModel$IsSelectedRecord;

class AlwaysSelectedRecord extends SelectableTableModel$IsSelectedRecord {
	@Override
	public boolean isSelected( Object record ) {
		return true;
	}
}
