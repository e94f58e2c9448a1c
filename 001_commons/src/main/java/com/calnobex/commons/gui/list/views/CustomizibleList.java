package com.calnobex.commons.gui.list.views;

import com.calnobex.commons.gui.ctable.CustomizibleListModel;

import javax.swing.JList;
import javax.swing.ListModel;

/** A list that selects the rows its CustomizibleListModel adds, and a neighbour of removed ones. */
public class CustomizibleList extends JList {

    public CustomizibleList() {
    }

    public void setModel(ListModel model) {
        super.setModel(model);
        // Only a CustomizibleListModel gets the sync listener; other models keep plain JList
        // selection.
        if (model instanceof CustomizibleListModel)
            model.addListDataListener(new ListModelSyncListener(this, (CustomizibleListModel)model));
    }
}
