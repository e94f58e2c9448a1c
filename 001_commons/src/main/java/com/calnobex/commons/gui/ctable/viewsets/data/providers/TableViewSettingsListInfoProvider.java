package com.calnobex.commons.gui.ctable.viewsets.data.providers;

import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.Field;

/** Provider of the record that keeps a table's view sets and the active one. */
public interface TableViewSettingsListInfoProvider {

    /**
     * The record whose fields the two getters below name.
     */
    RecordBean getTableViewSettingsHolder();

    /** The holder's field whose value is the TableViewSettingsList. */
    Field getTableViewSettingsListField();

    /** The holder's field whose value is the active TableViewSettings. */
    Field getTableViewSettingsField();

    /** Opens the table options. */
    void tableOptions();
}
