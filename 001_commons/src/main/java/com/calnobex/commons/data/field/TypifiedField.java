/*
 * Implemented by fields that expose the value type they use.
 */
package com.calnobex.commons.data.field;

public interface TypifiedField {
    TypeValueField.Type getType();
}
