/*
 * Decides which table rows stay visible during a quick search by testing row values against the
 * search string through a pluggable Operation. With no column chosen, a row passes if the value of
 * any field column matches. Once setFilter supplies a column, only that column's value is tested.
 * Changing the search string or the filter makes the table refresh its view, and that refresh is
 * when acceptRow is applied to the rows again.
 */
package com.calnobex.commons.gui.ctable.filter.quicksearch.util;

import com.calnobex.commons.application.util.settings.LicenseType;
import com.calnobex.commons.gui.FieldTableColumn;
import com.calnobex.commons.gui.ctable.CustomizableTable;
import com.calnobex.commons.gui.ctable.CustomizableTableColumn;
import com.calnobex.commons.gui.ctable.filter.TableRowFilter;
import com.calnobex.commons.gui.ctable.filter.operations.Operation;
import com.calnobex.commons.util.StringUtil;

import java.util.List;

public class QuickSearchTableRowFilter implements TableRowFilter {
	private String searchString;
	private CustomizableTable table;
	private CustomizableTableColumn column;
	private Operation operation;

	public QuickSearchTableRowFilter(CustomizableTable table, Operation operation) {
		this.table = table;
		this.column = null;
		this.operation = operation;
	}

	public boolean acceptRow(List columns, Object object) {
		// An empty search string accepts every row, so clearing the field shows the whole table.
		if (StringUtil.isEmpty(searchString)) {
			return true;
		} else if (column == null) {
			for (Object element : columns) {
				CustomizableTableColumn column = (CustomizableTableColumn) element;
				if (column instanceof FieldTableColumn) {
					FieldTableColumn fieldTableColumn = (FieldTableColumn) column;
					Object ob = column.getValueAt(object);
					try {
						// Null cell values are skipped. An exception from one column's comparison
						// counts as no match and the loop moves on to the next column. The stack
						// trace is printed only when LicenseType.isExtraTestOn() is true.
						if (ob != null && operation.accept(fieldTableColumn.getType(), ob, searchString)) {
							return true;
						}
					} catch (Exception ex) {
						if (LicenseType.isExtraTestOn()) {
							ex.printStackTrace();
						}
					}
				}
			}
			return false;
		} else {
			Object o = column.getValueAt(object);
			// The chosen column is cast to FieldTableColumn and its value goes to the operation
			// even when it is null. Any exception here propagates to the caller instead of being
			// caught.
			FieldTableColumn fieldTableColumn = (FieldTableColumn) column;
			return operation.accept(fieldTableColumn.getType(), o, searchString);
		}
	}

	public void setSearchString(String searchString) {
		// Refreshes only when the text really changes, so repeated identical strings cost nothing.
		// The argument must be non-null because equals is called on it.
		if (!searchString.equals(this.searchString)) {
			this.searchString = searchString;
			this.table.refreshView();
		}
	}

	public void setFilter(CustomizableTableColumn column, Operation operation) {
		this.column = column;
		this.operation = operation;
		table.refreshView();
	}
}
