package com.calnobex.commons.data.field;

import com.calnobex.commons.data.RecordBean;

/**
 * A named part of a record.
 */
public abstract class Field {
    /**
     * Names the field in files and in lookups by key.
     */
    private final String key;

    protected Field(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /** The value of this field in the record (a bean). */
    public Object getObject(Object record) {
        // Works only for beans; any other record fails the cast.
        return ((RecordBean)record).get(this);
    }
}
