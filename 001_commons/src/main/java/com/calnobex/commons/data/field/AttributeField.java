package com.calnobex.commons.data.field;

import java.util.HashMap;
import java.util.Map;

/**
 * Field of a record class; the fields are registered by record class and key so that a reader
 * finds the field of a key written in a file.
 */
public abstract class AttributeField extends Field {
    /**
     * Maps record class to a map of key to field. It is filled as fields are constructed, so a
     * class's fields can be found only after its field constants are initialized.
     */
    private static final Map fieldsByClass = new HashMap();

    protected AttributeField(String key, Class recordClass) {
        super(key);
        synchronized (fieldsByClass) {
            Map fields = (Map)fieldsByClass.get(recordClass);
            if (fields == null) {
                fields = new HashMap();
                fieldsByClass.put(recordClass, fields);
            }
            // A second field with the same key in the same class replaces the first.
            fields.put(key, this);
        }
    }

    /** The class of the field's values. */
    public abstract Class getFieldClass();

    /** The field of the record class or of one of its superclasses that has the key, or null. */
    public static AttributeField getField(Class recordClass, String key) {
        synchronized (fieldsByClass) {
            // Walks up from the given class, so inherited fields are found and the nearest class
            // wins.
            for (Class c = recordClass; c != null; c = c.getSuperclass()) {
                Map fields = (Map)fieldsByClass.get(c);
                if (fields != null && fields.containsKey(key)) {
                    return (AttributeField)fields.get(key);
                }
            }
        }
        return null;
    }
}
