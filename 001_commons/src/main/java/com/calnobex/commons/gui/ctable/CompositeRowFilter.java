/*
 * Combines the table's additional row filters with one wrapped filter. A row passes only when each
 * additional filter accepts it and then the wrapped filter, if there is one, accepts it too.
 */
package com.calnobex.commons.gui.ctable;

import com.calnobex.commons.gui.ctable.filter.TableRowFilter;

import java.util.List;

class CompositeRowFilter implements TableRowFilter {
    private final TableRowFilter filter;
    private final CustomizableTable table;

    CompositeRowFilter(CustomizableTable table, TableRowFilter filter) {
        this.table = table;
        this.filter = filter;
    }

    public boolean acceptRow(List columns, Object object) {
		boolean loopBreak = CustomizableTableColumn.loopBreakFlag;
		// The first additional filter that rejects the row ends the check, so the wrapped filter
		// is not consulted.
		for (TableRowFilter aTableRowFilter : (List<TableRowFilter>) CustomizableTable.additionalFiltersOf(this.table)) {
			if (!aTableRowFilter.acceptRow(columns, object)) {
				return false;
			}
			if (loopBreak) {
				break;
			}
		}
		// With a null wrapped filter, the additional filters are the only test.
		if (this.filter == null) {
			return true;
		}
		return this.filter.acceptRow(columns, object);
    }
}
