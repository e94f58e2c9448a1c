package com.calnobex.commons.gui.ctable.viewsets.data;

import java.util.ArrayList;
import java.util.List;

/** The visible columns of a view set, in their order. */
public class ColumnsProperties {
    private final List properties = new ArrayList();

    /**
     * Callers cast the result to ColumnsProperty.
     */
    public Object get(int index) {
        return properties.get(index);
    }

    public int size() {
        return properties.size();
    }

    public void add(ColumnsProperty property) {
        properties.add(property);
    }

    public void clear() {
        properties.clear();
    }
}
