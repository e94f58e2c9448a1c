/*
 * List of TableViewSettings records, with a method that appends a new empty one and a lookup by
 * description.
 */
package com.calnobex.commons.gui.ctable.viewsets.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Identifier;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.data.field.AttributeField;

/** The saved view sets of a table. */
public class TableViewSettingsList extends RecordList {

    public TableViewSettingsList(Database db, Identifier id, AttributeField field) {
        super(db, id, field);
    }

    public TableViewSettingsList(Record owner, AttributeField field) {
        super(owner, field);
    }

    /** Adds an empty view set to the list. */
    public TableViewSettings addTableViewSettings() {
        // Made with the list's database and appended, so the caller fills in a record that is
        // already in the list.
        TableViewSettings settings = new TableViewSettings(getDatabase());
        add(settings);
        return settings;
    }

    /**
     * True when any entry has exactly this description. The argument must not be null, and entries
     * without a description never match.
     */
    public boolean isDescriptionExists(String description) {
        for (int i = 0; i < size(); i++) {
            if (description.equals(((TableViewSettings)get(i)).getDescription()))
                return true;
        }
        return false;
    }
}
