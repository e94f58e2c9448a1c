package com.calnobex.commons.data;

import com.calnobex.commons.controllers.ModalDialogController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Transaction of a modal dialog: its events reach the listeners registered while it is current
 * and are kept; commit hands them to the parent, rollback undoes them, the last one first.
 */
final class ModalTransaction extends Transaction {
    private final List events = new ArrayList();
    private boolean flushing;

    ModalTransaction(Database database, Transaction parent, ModalDialogController controller) {
        super(database, parent);
    }

    void fireEvent(RecordEvent event) {
        // Undo calls during flush fire events of their own. They are dispatched but not recorded,
        // so the list being walked does not grow.
        if (!flushing) {
            events.add(event);
            modified = true;
        }
        event.dispatch(this);
    }

    void flush() {
        flushing = true;
        try {
            // The last event is undone first, so each undo finds the state that followed its own
            // change.
            for (int i = events.size() - 1; i >= 0; i--) {
                ((RecordEvent)events.get(i)).undo();
            }
        } finally {
            // The flag is reset and the list emptied even if an undo throws.
            flushing = false;
            events.clear();
        }
    }

    Collection getEvents() {
        return events;
    }
}
