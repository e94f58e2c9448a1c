package com.calnobex.commons.data;

/**
 * The value of a key was removed from a map record.
 */
public class MapRemoveEvent extends RecordModifiedEvent {
    private final RecordMap map;
    private final Object key;

    MapRemoveEvent(RecordMap source, RecordMap map, Object key, Object oldValue, Object undoKey, Object undoValue) {
        super(source, map.getValueField(), oldValue, null);
        this.map = map;
        this.key = undoKey;
    }

    void undo() {
        // Puts the old value back under the undo key.
        map.put(key, getOldValue());
    }
}
