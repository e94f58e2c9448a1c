package com.calnobex.commons.gui.ctable;

import javax.swing.AbstractListModel;

/**
 * Base list model. Subclasses supply the items, the index lookup, and hooks to attach and detach a
 * change listener; the helpers below fire list events for single rows.
 */
public abstract class CustomizibleListModel extends AbstractListModel {

    public abstract int indexOf(Object object);

    public abstract void addTableModifiedListener();

    public abstract void removeTableModifiedListener();

    /**
     * Both helpers report a single index as an interval from that index to itself.
     */
    void fireAdded(Object source, int index) {
        fireIntervalAdded(source, index, index);
    }

    void fireRemoved(Object source, int index) {
        fireIntervalRemoved(source, index, index);
    }

    /** Reports every row as changed, one at a time, as RecordListDataListener expects. */
    void fireAllChanged() {
        for (int index = 0; index < getSize(); index++) {
            fireContentsChanged(this, index, index);
        }
    }
}
