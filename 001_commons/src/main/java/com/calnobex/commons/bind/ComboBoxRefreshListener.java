/*
 * Reacts to a change in the bound value by sending the list's data listeners a contents-changed
 * event whose source is the combo box, so they refresh even though the list's items did not
 * change.
 */
package com.calnobex.commons.bind;

import com.calnobex.commons.gui.ctable.CustomizibleListModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComboBox;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

class ComboBoxRefreshListener implements PropertyChangeListener {
    private final CustomizibleListModel listModel;
    private final JComboBox comboBox;
    private final ComboBoxBinder binder;

    ComboBoxRefreshListener(ComboBoxBinder binder, CustomizibleListModel source, JComboBox component) {
        this.binder = binder;
        listModel = source;
        comboBox = component;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        int flag = ValueModel.flag;
        ListDataListener[] lls = listModel.getListDataListeners();
        for (int i = 0; i < lls.length; i++) {
            // The -1, -1 indices name no item range, so the event signals a general change rather
            // than edits to particular rows.
            lls[i].contentsChanged(new ListDataEvent(comboBox, ListDataEvent.CONTENTS_CHANGED, -1, -1));
            if (flag != 0) {
                break;
            }
        }
    }
}
