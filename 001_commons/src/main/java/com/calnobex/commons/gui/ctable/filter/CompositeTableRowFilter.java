/*
 * Keeps its conditions, each a column identifier, an operation and a text, in the order they were
 * added. It accepts a row only when, for every condition, the column is found and the operation
 * accepts the row's value in that column.
 */
package com.calnobex.commons.gui.ctable.filter;

import com.calnobex.commons.gui.FieldTableColumn;
import com.calnobex.commons.gui.ctable.CustomizableTableColumn;
import com.calnobex.commons.gui.ctable.filter.operations.Operation;

import java.util.ArrayList;
import java.util.List;

/** The saved filter of a view set: a row passes when it matches every condition. */
public class CompositeTableRowFilter implements TableRowFilter {
    /**
     * Each entry is an Object array of identifier, Operation and text, as add builds it.
     */
    private final List conditions = new ArrayList();

    public void add(String columnIdentifier, Operation operation, String text) {
        conditions.add(new Object[] {columnIdentifier, operation, text});
    }

    public boolean acceptRow(List columns, Object row) {
        for (int i = 0; i < conditions.size(); i++) {
            Object[] condition = (Object[])conditions.get(i);
            FieldTableColumn column = findColumn(columns, condition[0]);
            // The row is rejected if a condition's column is missing or is not a field column. An
            // empty condition list accepts every row.
            if (column == null || !((Operation)condition[1]).accept(column.getType(), column.getValueAt(row), (String)condition[2]))
                return false;
        }
        return true;
    }

    private static FieldTableColumn findColumn(List columns, Object identifier) {
        for (int i = 0; i < columns.size(); i++) {
            CustomizableTableColumn column = (CustomizableTableColumn)columns.get(i);
            // Only field columns can match, and the first one with an equal identifier wins.
            if (column instanceof FieldTableColumn && column.getIdentifier().equals(identifier))
                return (FieldTableColumn)column;
        }
        return null;
    }
}
