package com.calnobex.commons.data;

import java.util.Collections;

/**
 * Two elements of a list record changed places; for the listeners the list was modified.
 */
public class ListExchangeEvent extends RecordModifiedEvent {
    private final RecordList list;
    private final int index1;
    private final int index2;

    ListExchangeEvent(RecordList source, RecordList list, Object o1, int i1, Object o2, int i2, int index1, int index2) {
        super(source, list.getAttributeField(), o1, o2);
        this.list = list;
        this.index1 = index1;
        this.index2 = index2;
    }

    void undo() {
        // Swapping the same two indices again restores the order. It works on the collection
        // directly, so no event is fired.
        Collections.swap(list.collection, index1, index2);
    }
}
