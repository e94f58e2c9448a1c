package com.calnobex.commons.gui.ctable.filter.operations;

import com.calnobex.commons.data.field.TypeValueField;
import com.calnobex.commons.util.Util;

/**
 * Matches when a value is present and compares above the text parsed in the column's type. A parse
 * failure throws IllegalArgumentException.
 */
public abstract class MoreOperation extends Operation {

    public String getIdentifier() {
        return "more";
    }

    public boolean accept(TypeValueField.Type type, Object value, String text) {
        return value != null && Util.compare(value, valueOf(type, text)) > 0;
    }
}
