/*
 * Records an insertion into a list record for undo: undo removes the element at the event's index
 * and, if it is a record, detaches it from the list's field.
 */
package com.calnobex.commons.data;

/**
 * An element was inserted into a list record.
 */
public class ListInsertEvent extends RecordCreatedEvent {
    private final RecordList list;

    ListInsertEvent(RecordList source, RecordList list, Object object, int index, Object inserted) {
        super(source, object, index);
        this.list = list;
    }

    void undo() {
        Object object = list.collection.remove(getIndex());
        if (object instanceof Record) {
            list.detachChild(list.getAttributeField(), (Record)object);
        }
    }
}
