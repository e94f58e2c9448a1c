// Stand-in for the server/client UI framework: a value bag that crosses the wire, either named
// entries or one wrapped value that arrives on the other side as itself.
package com.ulcjava.base.shared.internal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Anything implements Serializable {
    private final Map<String, Object> fEntries = new HashMap<String, Object>();
    private final Object fValue;

    public Anything() {
        fValue = null;
    }

    public Anything(Object value) {
        fValue = value;
    }

    public Object getValue() {
        return fValue;
    }

    public void put(String key, Object value) {
        fEntries.put(key, value);
    }

    public Object getObject(String key) {
        return fEntries.get(key);
    }

    public Integer getInt(String key) {
        Object value = fEntries.get(key);
        return value instanceof Number ? Integer.valueOf(((Number) value).intValue()) : null;
    }
}
