/*
 * Records a removal from a list record for undo: undo puts the element back at its index and, for
 * a record element, attaches it to the list's field again so it rejoins its table.
 */
package com.calnobex.commons.data;

/**
 * An element was removed from a list record.
 */
public class ListRemoveEvent extends RecordDeletedEvent {
    private final RecordList list;

    ListRemoveEvent(RecordList source, RecordList list, Object object, int index, int oldIndex, Object removed) {
        super(source, object, index);
        this.list = list;
    }

    void undo() {
        Object object = getObject();
        list.collection.add(getIndex(), object);
        if (object instanceof Record) {
            list.attachChild(list.getAttributeField(), (Record)object);
        }
    }
}
