package com.calnobex.commons.gui.list.views;

import java.awt.event.ActionListener;

/** The list, table or tree of a lookup editor. */
public interface LookupComponent {

    Object getSelectedValue();

    /**
     * shouldScroll asks that the newly selected value be scrolled into view.
     */
    void setSelectedValue(Object value, boolean shouldScroll);

    /** The listener is told of every selection change. */
    void addSelectionListener(ActionListener listener);

    boolean isEnabled();
}
