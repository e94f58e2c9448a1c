package com.calnobex.commons.gui.ctable.viewsets.data.fields;

import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.gui.ctable.viewsets.data.TableViewSettings;

/** The field of a record that refers to the active view set of a table. */
public class ActiveTableViewSettingsField extends ModifiableField {

    /**
     * The field's value type is TableViewSettings.
     */
    public ActiveTableViewSettingsField(String key, Class recordClass) {
        super(key, recordClass, TableViewSettings.class);
    }
}
