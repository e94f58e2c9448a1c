/*
 * List model backed by a RecordList. Size, items and index lookups all read the list. Once
 * addTableModifiedListener is called, the list's create, delete and modify events become list data
 * events. Call removeTableModifiedListener to detach it again, or the list keeps notifying this
 * model.
 */
package com.calnobex.commons.gui.ctable;

import com.calnobex.commons.data.RecordCreatedEvent;
import com.calnobex.commons.data.RecordDeletedEvent;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.data.RecordModifiedEvent;
import com.calnobex.commons.data.TableModifiedListener;

public class RecordListModel extends CustomizibleListModel implements TableModifiedListener {
    private final RecordList records;

    public RecordListModel(RecordList records) {
        this.records = records;
    }

    public int getSize() {
        return records.size();
    }

    public Object getElementAt(int index) {
        return records.get(index);
    }

    public int indexOf(Object object) {
        return records.indexOf(object);
    }

    public void addTableModifiedListener() {
        records.addTableModifiedListener(this);
    }

    public void removeTableModifiedListener() {
        records.removeTableModifiedListener(this);
    }

    /**
     * The record event itself becomes the source, and its index is reported as a one-row interval.
     */
    public void recordCreated(RecordCreatedEvent e) {
        fireAdded(e, e.getIndex());
    }

    public void recordDeleted(RecordDeletedEvent e) {
        fireRemoved(e, e.getIndex());
    }

    /**
     * Any modification is reported as every row changing, one event per row, because this code
     * does not use the event's row.
     */
    public void recordModified(RecordModifiedEvent e) {
        fireAllChanged();
    }
}
