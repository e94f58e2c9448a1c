/*
 * Starts-with test for URL columns, ignoring case. It offers no value editor and returns null for
 * one.
 */
package com.calnobex.commons.gui.ctable.filter.operations;

import com.calnobex.commons.data.field.TypeValueField;
import com.calnobex.commons.gui.ctable.filter.gui.ValueFieldEditComponent;

public class URLStartsWithOperation extends StartsWithOperation {

    public ValueFieldEditComponent getEditComponent(TypeValueField.Type type) {
        return null;
    }
}
