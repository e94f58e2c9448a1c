package com.calnobex.commons.gui.ctable.filter.operations;

import com.calnobex.commons.data.field.TypeValueField;

/**
 * Matches when the lowercased serialized value contains the lowercased text. No value serializes
 * to empty text, which contains only empty text.
 */
public abstract class ContainsOperation extends Operation {

    public String getIdentifier() {
        return "contains";
    }

    public boolean accept(TypeValueField.Type type, Object value, String text) {
        return textOf(type, value).indexOf(text.toLowerCase()) != -1;
    }
}
