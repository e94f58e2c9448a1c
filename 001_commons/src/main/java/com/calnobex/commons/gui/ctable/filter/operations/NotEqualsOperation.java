package com.calnobex.commons.gui.ctable.filter.operations;

import com.calnobex.commons.data.field.TypeValueField;

/**
 * Matches when there is no value, or when its lowercased serialized text differs from the
 * lowercased text. It is the exact opposite of EqualsOperation.
 */
public abstract class NotEqualsOperation extends Operation {

    public String getIdentifier() {
        return "notEquals";
    }

    public boolean accept(TypeValueField.Type type, Object value, String text) {
        return value == null || !textOf(type, value).equals(text.toLowerCase());
    }
}
