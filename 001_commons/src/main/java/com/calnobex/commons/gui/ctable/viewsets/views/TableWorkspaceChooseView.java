package com.calnobex.commons.gui.ctable.viewsets.views;

import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.views.LayinView;

import java.awt.BorderLayout;

import javax.swing.JComboBox;

/** The view set chooser above a table: a combo of the view sets and a table options button. */
public class TableWorkspaceChooseView extends LayinView {
    private final JComboBox filterCombobox = new JComboBox();
    private final LocalizedButton tableButton = new LocalizedButton(new CommonsStringKey("".intern()));

    public TableWorkspaceChooseView() {
        setLayout(new BorderLayout(4, 0));
        // The combo takes the spare width; the button keeps its preferred width at the right.
        add(filterCombobox, BorderLayout.CENTER);
        add(tableButton, BorderLayout.EAST);
    }

    public JComboBox getFilterCombobox() {
        return filterCombobox;
    }

    public LocalizedButton getTableButton() {
        return tableButton;
    }
}
