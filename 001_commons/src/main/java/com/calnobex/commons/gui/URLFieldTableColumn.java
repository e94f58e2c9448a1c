/*
 * Field table column whose cells are either all editable or all read-only, set by the constructor
 * flag regardless of the row object; the superclass receives true as its third argument.
 */
package com.calnobex.commons.gui;

import com.calnobex.commons.data.field.TypifiedField;
import com.calnobex.commons.util.StringKey;

public class URLFieldTableColumn extends FieldTableColumn {
    private boolean editable;

    public URLFieldTableColumn(boolean editable, TypifiedField typifiedField, StringKey columnTitle) {
        super(typifiedField, columnTitle, true);
        this.editable = editable;
    }

    public boolean isCellEditable(Object rowObject) {
        return editable;
    }
}
