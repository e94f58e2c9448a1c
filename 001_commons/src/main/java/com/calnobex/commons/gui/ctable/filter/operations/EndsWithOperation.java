package com.calnobex.commons.gui.ctable.filter.operations;

import com.calnobex.commons.data.field.TypeValueField;

/**
 * Matches when the lowercased serialized value ends with the lowercased text. No value matches
 * only empty text.
 */
public abstract class EndsWithOperation extends Operation {

    public String getIdentifier() {
        return "endsWith";
    }

    public boolean accept(TypeValueField.Type type, Object value, String text) {
        return textOf(type, value).endsWith(text.toLowerCase());
    }
}
