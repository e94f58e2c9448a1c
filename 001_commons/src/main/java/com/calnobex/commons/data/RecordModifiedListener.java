/*
 * Receives each modification of a record as a RecordModifiedEvent.
 */
package com.calnobex.commons.data;

public interface RecordModifiedListener {
    void recordModified(RecordModifiedEvent e);
}
