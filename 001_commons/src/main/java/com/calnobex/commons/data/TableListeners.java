/*
 * Registers and unregisters a TableModifiedListener for a record through the record's own
 * database, using static helpers only.
 */
package com.calnobex.commons.data;

final class TableListeners {
    private TableListeners() {
    }

    static void add(Record record, TableModifiedListener listener) {
        record.getDatabase().addTableListener(record, listener);
    }

    static void remove(Record record, TableModifiedListener listener) {
        record.getDatabase().removeTableListener(record, listener);
    }
}
