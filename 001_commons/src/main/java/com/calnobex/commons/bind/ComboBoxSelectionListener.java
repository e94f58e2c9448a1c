/*
 * Keeps the combo box selection valid after items leave the list; additions and content changes
 * need no action and are ignored.
 */
package com.calnobex.commons.bind;

import com.calnobex.commons.gui.ctable.CustomizibleListModel;

import javax.swing.JComboBox;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

class ComboBoxSelectionListener implements ListDataListener {
    private final JComboBox comboBox;
    private final CustomizibleListModel listModel;
    private final ComboBoxBinder binder;

    ComboBoxSelectionListener(ComboBoxBinder binder, JComboBox component, CustomizibleListModel source) {
        this.binder = binder;
        comboBox = component;
        listModel = source;
    }

    public void contentsChanged(ListDataEvent e) {
    }

    public void intervalAdded(ListDataEvent e) {
    }

    public void intervalRemoved(ListDataEvent e) {
        Object selected = comboBox.getModel().getSelectedItem();
        // Acts only when something is selected and that item is no longer in the list.
        if (selected != null && listModel.indexOf(selected) == -1) {
            int index;
            if (listModel.getSize() == 0) {
                // With the list now empty, -1 clears the selection.
                index = -1;
                if (ValueModel.flag != 0) {
                    index = e.getIndex1() >= listModel.getSize() ? listModel.getSize() - 1 : e.getIndex1();
                }
            } else {
                // Selects what now sits at the end of the removed range, clamped to the last item;
                // e.g. removing indices 2 to 4 from six items leaves three, so index 4 becomes 2.
                index = e.getIndex1() >= listModel.getSize() ? listModel.getSize() - 1 : e.getIndex1();
            }
            comboBox.setSelectedIndex(index);
        }
    }
}
