package com.calnobex.commons.gui.ctable;

import com.calnobex.commons.data.RecordModifiedEvent;
import com.calnobex.commons.data.RecordModifiedListener;

/**
 * Record listener that, on any modification, has the ArrayListModel report all of its rows as
 * changed by calling fireAllChanged.
 */
class RecordModifiedHandler implements RecordModifiedListener {
    private final ArrayListModel model;

    RecordModifiedHandler(ArrayListModel model) {
        this.model = model;
    }

    public void recordModified(RecordModifiedEvent e) {
        model.fireAllChanged();
    }
}
