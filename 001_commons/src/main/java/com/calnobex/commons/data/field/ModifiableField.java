package com.calnobex.commons.data.field;

/**
 * Field whose value is a record; files keep the record's identifier.
 */
public class ModifiableField extends AttributeField {
    /**
     * The class of the record held as the value, not of the owning record.
     */
    private final Class fieldClass;

    public ModifiableField(String key, Class recordClass, Class fieldClass) {
        super(key, recordClass);
        this.fieldClass = fieldClass;
    }

    public Class getFieldClass() {
        return fieldClass;
    }
}
