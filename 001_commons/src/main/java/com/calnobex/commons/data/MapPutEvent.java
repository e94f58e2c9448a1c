package com.calnobex.commons.data;

/**
 * A value was put into a map record under a key.
 */
public class MapPutEvent extends RecordModifiedEvent {
    private final RecordMap map;
    private final Object key;

    MapPutEvent(RecordMap source, RecordMap map, Object key, Object value, Object undoKey) {
        super(source, map.getValueField(), null, value);
        this.map = map;
        this.key = undoKey;
    }

    void undo() {
        // Removes the entry under the undo key; this event reports null as its old value.
        map.remove(key);
    }
}
