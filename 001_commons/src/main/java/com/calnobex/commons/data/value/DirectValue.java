package com.calnobex.commons.data.value;

/**
 * Value that is already in memory.
 */
public class DirectValue extends Value {
    /**
     * Held as given; getValue reads nothing from a file.
     */
    private final Object value;

    public DirectValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
