/*
 * Defines an enumerated value field whose choices are the TypeValueField.Type objects themselves,
 * all fields sharing the single TYPE_TYPE instance. TypeType offers every registered type as an
 * available value, writes a type as its description and reads it back through
 * TypeValueField.Type.getType, so the two must agree on descriptions.
 */
package com.calnobex.commons.data.field.customfields;

import com.calnobex.commons.data.field.EnumerateValueField;
import com.calnobex.commons.data.field.TypeValueField;
import com.calnobex.commons.gui.ctable.filter.gui.ValueFieldEditComponent;

import java.io.IOException;
import java.util.Collection;

public class TypeTypeValueField extends EnumerateValueField {
    public static final TypeValueField.Type TYPE_TYPE = new TypeType();
    // cached result of TypeType.getFieldClass()
    static Class fieldClass;

    protected TypeTypeValueField(String name, Class defaultClass) {
        super(name, defaultClass, TYPE_TYPE);
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that keeps
     * the original as its cause, so getFieldClass need not declare it.
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classNotFoundException) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(classNotFoundException);
        }
    }

    public static class TypeType extends EnumerateType {
        public String getDescription() {
            return "";
        }

        public Collection getAvailableValues() {
            return TypeValueField.Type.getTypes();
        }

        protected ValueFieldEditComponent getEditEnumerateComponent() {
            return new TypeTypeValueFieldEditComponent(this);
        }

        public Class getFieldClass() {
            // The lookup runs only while fieldClass is still null, and the result is kept for
            // every later call.
            return fieldClass == null ? (fieldClass = loadClass("")) : fieldClass;
        }

        public String serialize(Object o) throws IOException {
            // A null argument throws NullPointerException and a non-Type argument throws
            // ClassCastException.
            return ((TypeValueField.Type) o).getDescription();
        }

        public Object deserialize(String s) throws IOException {
            return TypeValueField.Type.getType(s);
        }
    }
}
