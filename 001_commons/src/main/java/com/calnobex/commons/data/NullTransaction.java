package com.calnobex.commons.data;

import java.util.Collection;
import java.util.Collections;

/**
 * The root transaction: events reach the listeners at once and mark the database modified.
 */
final class NullTransaction extends Transaction {
    NullTransaction(Database database) {
        super(database, null);
    }

    /**
     * Nothing is kept, so nothing can be undone; flush does nothing and getEvents is always empty.
     */
    void fireEvent(RecordEvent event) {
        modified = true;
        event.dispatch(this);
    }

    void flush() {
    }

    Collection getEvents() {
        return Collections.EMPTY_LIST;
    }
}
