/*
 * Record of one saved table view: its name, column list, row filter, sort column and direction,
 * and resize flag, kept as fields of a RecordBean. cloneRecord creates the copy through the given
 * list, so the copy is already in that list when its fields are set. toString returns the
 * description, the text a list or combo shows for the item.
 */
package com.calnobex.commons.gui.ctable.viewsets.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Identifier;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.gui.ctable.filter.CompositeTableRowFilter;

/** A saved view of a table: its columns, sort, filter and column resizing. */
public class TableViewSettings extends RecordBean {
    private String description;
    /**
     * Null means no column choice was saved, and SettingsTableColumnsPanelController then uses the
     * table's current columns.
     */
    private ColumnsProperties columnProperties;
    private CompositeTableRowFilter filter;
    private String sortColumnIdentifier;
    private boolean ascending = true;
    private boolean autoResize = true;

    public TableViewSettings(Database database, Identifier identifier) {
        super(database, identifier);
    }

    public TableViewSettings(Database database) {
        super(database);
    }

    /** A copy of this view set, added to the list. */
    public TableViewSettings cloneRecord(TableViewSettingsList list) {
        TableViewSettings copy = list.addTableViewSettings();
        copy.description = description;
        // The copy shares this set's ColumnsProperties and filter objects, so a change to one's
        // contents through add or clear is seen by both.
        copy.columnProperties = columnProperties;
        copy.filter = filter;
        copy.sortColumnIdentifier = sortColumnIdentifier;
        copy.ascending = ascending;
        copy.autoResize = autoResize;
        return copy;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ColumnsProperties getColumnProperties() {
        return columnProperties;
    }

    public void setColumnProperties(ColumnsProperties columnProperties) {
        this.columnProperties = columnProperties;
    }

    public CompositeTableRowFilter getFilter() {
        return filter;
    }

    public void setFilter(CompositeTableRowFilter filter) {
        this.filter = filter;
    }

    public String getSortColumnIdentifier() {
        return sortColumnIdentifier;
    }

    public void setSortColumnIdentifier(Object identifier) {
        // Any identifier is kept as its text, and null clears the sort column.
        this.sortColumnIdentifier = identifier != null ? identifier.toString() : null;
    }

    public boolean isAscending() {
        return ascending;
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }

    public boolean isAutoResize() {
        return autoResize;
    }

    public String toString() {
        return description;
    }
}
