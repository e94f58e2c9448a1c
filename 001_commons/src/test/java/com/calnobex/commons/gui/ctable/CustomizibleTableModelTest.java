/*
 * Tests a table model that shows list rows through added columns. Each test wraps Integer or
 * AtomicInteger rows in a one-column model whose column returns the row itself. It then sorts,
 * filters or refreshes the model and reads the visible rows back through getRow. Sorting and
 * filtering act on the model in place, so the order of calls matters: the filter test sorts first
 * and checks that the filtered view keeps that order.
 */
package com.calnobex.commons.gui.ctable;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

import org.junit.Test;

public class CustomizibleTableModelTest {

    /**
     * Builds a model over the given rows with one Integer column named "n" whose value is the row
     * object itself, so sorting by column 0 compares the rows directly.
     */
    private static CustomizibleTableModel model(List rows) {
        CustomizibleTableModel model = new CustomizibleTableModel(new ArrayListModel(rows));
        model.addColumn(new CustomizableTableColumn(true) {
            public Class getColumnClass() {
                return Integer.class;
            }

            public String getColumnName() {
                return "n";
            }

            public Object getValueAt(Object row) {
                return row;
            }
        });
        return model;
    }

    /**
     * Reads the rows in their shown order, after any sort and filter, so assertions see what a
     * table would display.
     */
    private static List rows(CustomizibleTableModel model) {
        List rows = new ArrayList();
        for (int i = 0; i < model.getRowCount(); i++)
            rows.add(model.getRow(i));
        return rows;
    }

    @Test
    public void sortsByColumnInBothDirections() {
        CustomizibleTableModel model = model(new ArrayList(Arrays.asList(new Integer[] {3, 1, 2})));
        // With a false first argument the rows are sorted: 3, 1, 2 becomes 1, 2, 3 ascending and
        // 3, 2, 1 descending; the next test shows that true leaves the order untouched.
        model.sortByColumn(false, new TableColumn(0), true);
        assertEquals(Arrays.asList(new Integer[] {1, 2, 3}), rows(model));
        model.sortByColumn(false, new TableColumn(0), false);
        assertEquals(Arrays.asList(new Integer[] {3, 2, 1}), rows(model));
    }

    @Test
    public void rowNumberColumnIsNotSorted() {
        CustomizibleTableModel model = model(new ArrayList(Arrays.asList(new Integer[] {3, 1, 2})));
        model.sortByColumn(true, new TableColumn(0), true);
        assertEquals(Arrays.asList(new Integer[] {3, 1, 2}), rows(model));
    }

    @Test
    public void filterHidesRowsAndKeepsSort() {
        CustomizibleTableModel model = model(new ArrayList(Arrays.asList(new Integer[] {3, 1, 4, 2})));
        // The descending sort turns 3, 1, 4, 2 into 4, 3, 2, 1; the even-only filter then drops 3
        // and 1, leaving 4, 2 in sorted order.
        model.sortByColumn(false, new TableColumn(0), false);
        model.applyFilter(new com.calnobex.commons.gui.ctable.filter.TableRowFilter() {
            public boolean acceptRow(List columns, Object row) {
                return ((Integer)row).intValue() % 2 == 0;
            }
        });
        assertEquals(Arrays.asList(new Integer[] {4, 2}), rows(model));
    }

    @Test
    public void unsortedFilterChangeIsShownAndAChangedRowThatNowPassesReturns() {
        AtomicInteger hidden = new AtomicInteger(1);
        ArrayListModel list = new ArrayListModel(new Object[] {new AtomicInteger(2), hidden});
        // The model starts empty and the list is swapped in afterwards, so the filter works on a
        // list model set after construction.
        CustomizibleTableModel model = model(new ArrayList());
        model.setListModel(list);
        final List events = new ArrayList();
        model.addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent e) {
                events.add(e);
            }
        });
        model.applyFilter(new com.calnobex.commons.gui.ctable.filter.TableRowFilter() {
            public boolean acceptRow(List columns, Object row) {
                return ((AtomicInteger)row).get() % 2 == 0;
            }
        });
        // Only the row holding 2 passes, and applying the filter raised exactly one table event.
        assertEquals(1, model.getRowCount());
        assertEquals(1, events.size());

        // The new value only counts once the list reports the change; the row then passes the
        // filter and comes back at index 1, after the row holding 2.
        hidden.set(4);
        list.fireAllChanged();
        assertEquals(2, model.getRowCount());
        assertEquals(hidden, model.getRow(1));
    }
}
