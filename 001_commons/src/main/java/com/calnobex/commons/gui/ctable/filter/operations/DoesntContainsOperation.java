package com.calnobex.commons.gui.ctable.filter.operations;

import com.calnobex.commons.data.field.TypeValueField;

/**
 * Matches when the lowercased serialized value does not contain the lowercased text. No value
 * gives empty text, so it matches any nonempty text.
 */
public abstract class DoesntContainsOperation extends Operation {

    public String getIdentifier() {
        return "doesntContain";
    }

    public boolean accept(TypeValueField.Type type, Object value, String text) {
        return textOf(type, value).indexOf(text.toLowerCase()) == -1;
    }
}
