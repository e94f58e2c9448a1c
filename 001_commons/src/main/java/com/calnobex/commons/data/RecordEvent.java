package com.calnobex.commons.data;

/**
 * A change of a record. It is fired into the current transaction, which dispatches it to the
 * listeners and, for a modal one, keeps it to pass it on at commit or to undo it at rollback.
 */
public abstract class RecordEvent {
    /**
     * The changed record; both notify methods hand events to its owners.
     */
    Record record;

    RecordEvent(Record record) {
        this.record = record;
    }

    /** An event on a record that holds the record of the parent event (the cause). */
    RecordEvent(Record record, RecordEvent parent) {
        this(record);
    }

    /**
     * Called by the transaction the event is fired into.
     */
    abstract void dispatch(Transaction transaction);

    /** Restores the state before this change. */
    void undo() {
    }

    void notifyTransaction(Transaction transaction, ListModifiedEvent e) {
        record.notifyOwners(transaction, e);
    }

    void notifyTableListeners(Transaction transaction, RecordModifiedEvent e) {
        record.notifyOwners(transaction, e);
    }
}
