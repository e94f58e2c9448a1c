package com.calnobex.commons.gui.ctable.filter.operations;

import com.calnobex.commons.data.field.TypeValueField;

/**
 * Matches when a value is present and its lowercased serialized text equals the lowercased text,
 * so the comparison ignores case.
 */
public abstract class EqualsOperation extends Operation {

    public String getIdentifier() {
        return "equals";
    }

    public boolean accept(TypeValueField.Type type, Object value, String text) {
        return value != null && textOf(type, value).equals(text.toLowerCase());
    }
}
