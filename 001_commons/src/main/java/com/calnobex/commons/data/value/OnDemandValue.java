/*
 * Holds a value that a Deserializer produces only on the first getValue call and keeps afterwards;
 * toString shows a placeholder until then.
 */
package com.calnobex.commons.data.value;

import com.calnobex.commons.data.Deserializer;

import java.io.IOException;

/**
 * OnDemandValue is lazy loading value.
 */
public class OnDemandValue extends Value {

    private Deserializer deserializer;
    private Object value;

    public OnDemandValue(Deserializer deserializer) {
        this.deserializer = deserializer;
    }

    public Object getValue() {
        // A failed read is only printed and leaves value null, so the next call retries.
        if(value == null) {
            try {
                this.value = deserializer.deserialize();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    private static final String placeholder = "";
    public String toString() {
        return value != null ? value.toString() : placeholder;
    }
}
