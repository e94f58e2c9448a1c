package com.calnobex.commons.gui.ctable.filter.operations;

import com.calnobex.commons.data.field.TypeValueField;
import com.calnobex.commons.gui.ctable.filter.gui.ValueFieldEditComponent;

import java.io.IOException;

/**
 * A comparison of a column value with the text of a filter. The text is the value in the
 * serialized form of the column's type (as a saved filter keeps it).
 */
public abstract class Operation {
    /** Matches when the value's text contains the search text, ignoring case; for any type. */
    public static final Operation TO_STRING_CONTAINS_OPERATION = new Operation() {
        public String getIdentifier() {
            return "toStringContains";
        }

        // Ignores the type and compares toString text in lower case. Null values never match.
        public boolean accept(TypeValueField.Type type, Object value, String text) {
            return value != null && value.toString().toLowerCase().indexOf(text.toLowerCase()) != -1;
        }

        public ValueFieldEditComponent getEditComponent(TypeValueField.Type type) {
            return null;
        }
    };

    public abstract String getIdentifier();

    /** The text shown for the operation; its key is hidden. */
    public String getDescription() {
        return "".intern();
    }

    public abstract boolean accept(TypeValueField.Type type, Object value, String text);

    public abstract ValueFieldEditComponent getEditComponent(TypeValueField.Type type);

    public String toString() {
        return getDescription();
    }

    /** The value's text in the type's serialized form, lower case; "" for no value. */
    static String textOf(TypeValueField.Type type, Object value) {
        try {
            // Both this text and the search text are lower-cased, so every text operation ignores
            // case.
            return value == null ? "" : type.serialize(value).toLowerCase();
        } catch (IOException e) {
            // A serialization failure surfaces as an unchecked exception that carries only the
            // cause's text.
            throw new IllegalArgumentException(e.toString());
        }
    }

    static Object valueOf(TypeValueField.Type type, String text) {
        try {
            // The text must be in the type's serialized form. A text that cannot be read throws
            // IllegalArgumentException.
            return type.deserialize(text);
        } catch (IOException e) {
            throw new IllegalArgumentException(e.toString());
        }
    }
}
