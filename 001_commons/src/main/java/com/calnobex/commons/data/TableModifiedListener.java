package com.calnobex.commons.data;

/**
 * Listener of a list or map record: gets its inserts and removals besides its modifications.
 */
public interface TableModifiedListener extends RecordModifiedListener {
    /**
     * Inserts and removals come here; value changes still go to recordModified.
     */
    void recordCreated(RecordCreatedEvent e);

    void recordDeleted(RecordDeletedEvent e);
}
