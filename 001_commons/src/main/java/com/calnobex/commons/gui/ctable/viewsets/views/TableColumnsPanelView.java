/*
 * Lays out the column chooser: the hidden and shown column lists side by side in the center, and a
 * single column of buttons and the width spinner at the right. It only builds and exposes the
 * components; TableColumnsPanelController sets the list models and adds every listener.
 */
package com.calnobex.commons.gui.ctable.viewsets.views;

import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.util.CommonsStringKey;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;

/** Column chooser: the hidden columns, the shown columns in order, and the selected column's width. */
public class TableColumnsPanelView extends LocalizedPanel {
    private final JList availableList = new JList();
    private final JList visibleList = new JList();
    private final LocalizedButton addButton = button();
    private final LocalizedButton removeButton = button();
    private final LocalizedButton upButton = button();
    private final LocalizedButton downButton = button();
    private final LocalizedButton resetButton = button();
    private final LocalizedButton sortButton = button();
    /**
     * Starts at 75 and accepts 0 to 2000 in steps of 5.
     */
    private final JSpinner widthSpinner = new JSpinner(new SpinnerNumberModel(75, 0, 2000, 5));

    public TableColumnsPanelView() {
        setLayout(new BorderLayout(8, 0));
        // Both lists use single selection, since the controller acts only on the one selected
        // index or value.
        availableList.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        visibleList.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Zero rows means one column with as many rows as components, spaced 4 pixels apart.
        JPanel buttons = new JPanel(new GridLayout(0, 1, 0, 4));
        buttons.add(addButton);
        buttons.add(removeButton);
        buttons.add(upButton);
        buttons.add(downButton);
        buttons.add(sortButton);
        buttons.add(resetButton);
        buttons.add(widthSpinner);
        // One row of two equal cells, so both lists get the same width.
        JPanel lists = new JPanel(new GridLayout(1, 2, 8, 0));
        lists.add(new JScrollPane(availableList));
        lists.add(new JScrollPane(visibleList));
        add(lists, BorderLayout.CENTER);
        add(buttons, BorderLayout.EAST);
    }

    private static LocalizedButton button() {
        return new LocalizedButton(new CommonsStringKey("".intern()));
    }

    public JList getAvailableList() {
        return availableList;
    }

    public JList getVisibleList() {
        return visibleList;
    }

    public LocalizedButton getAddButton() {
        return addButton;
    }

    public LocalizedButton getRemoveButton() {
        return removeButton;
    }

    public LocalizedButton getUpButton() {
        return upButton;
    }

    public LocalizedButton getDownButton() {
        return downButton;
    }

    public LocalizedButton getResetButton() {
        return resetButton;
    }

    public LocalizedButton getSortButton() {
        return sortButton;
    }

    public JSpinner getWidthSpinner() {
        return widthSpinner;
    }
}
