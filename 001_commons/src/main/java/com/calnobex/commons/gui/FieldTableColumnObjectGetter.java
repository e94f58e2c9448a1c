/*
 * ObjectGetter that resolves its object lazily: each getObject call asks the column's field to
 * extract the object from the stored value.
 */
package com.calnobex.commons.gui;

import com.calnobex.commons.gui.errorproof.ObjectGetter;

class FieldTableColumnObjectGetter extends ObjectGetter {
    private final FieldTableColumn column;
    private final Object value;

    FieldTableColumnObjectGetter(FieldTableColumn column, Object value) {
        this.column = column;
        this.value = value;
    }

    protected Object getObject() {
        return column.field.getObject(value);
    }
}
