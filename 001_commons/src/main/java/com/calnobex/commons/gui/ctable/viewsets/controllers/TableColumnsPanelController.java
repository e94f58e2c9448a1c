/*
 * Holds two Swing list models of ColumnData, the hidden and the shown columns, which the chooser
 * view edits in place. A subclass calls setColumns with its lists, which also keeps them as the
 * reset snapshot, and later reads visibleColumns to write the result back. createView must run
 * before any button action, since every action goes through view. Widths picked in the spinner are
 * stored on the ColumnData items themselves, which the snapshot shares.
 */
package com.calnobex.commons.gui.ctable.viewsets.controllers;

import com.calnobex.commons.controllers.PanelController;
import com.calnobex.commons.gui.ctable.viewsets.views.TableColumnsPanelView;
import com.calnobex.commons.gui.locale.LocalizedPanel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;

/**
 * Edits which columns are shown, in which order and how wide. Subclasses read the columns
 * from a live table or from a saved view set, and write them back.
 */
public abstract class TableColumnsPanelController extends PanelController {
    /**
     * Set by createView and null until then.
     */
    protected TableColumnsPanelView view;
    protected final DefaultListModel availableColumns = new DefaultListModel();
    protected final DefaultListModel visibleColumns = new DefaultListModel();
    /**
     * Holds the same ColumnData objects as the lists, so a reset also has to clear their widths.
     */
    private final List startAvailable = new ArrayList();
    private final List startVisible = new ArrayList();

    /** A column as the chooser shows it; its text is the column's identifier. */
    public abstract static class ColumnData {
        /**
         * -1 means no width was chosen in the chooser.
         */
        int width = -1;

        protected ColumnData(TableColumnsPanelController controller) {
        }

        public abstract Object getIdentifier();

        public abstract int getWidth();

        /** The width chosen in the chooser, else the column's own. */
        public int getChosenWidth() {
            return width != -1 ? width : getWidth();
        }

        public String toString() {
            return String.valueOf(getIdentifier());
        }
    }

    /**
     * Binds both lists to the models and gives each button, each list and the spinner a listener
     * built with this controller.
     */
    protected LocalizedPanel createView() {
        view = new TableColumnsPanelView();
        view.getAvailableList().setModel(availableColumns);
        view.getVisibleList().setModel(visibleColumns);
        view.getAddButton().addActionListener(new AddColumnActionListener(this));
        view.getRemoveButton().addActionListener(new RemoveColumnActionListener(this));
        view.getUpButton().addActionListener(new MoveColumnActionListener(this));
        view.getDownButton().addActionListener(new ColumnsEditActionListener(this));
        view.getResetButton().addActionListener(new ResetColumnsActionListener(this));
        view.getSortButton().addActionListener(new ColumnsSortActionListener(this));
        view.getAvailableList().addListSelectionListener(new ColumnSelectionListener(this));
        view.getVisibleList().addListSelectionListener(new ColumnSelectionUpdateListener(this));
        view.getWidthSpinner().addChangeListener(new SpinnerChangeListener(this));
        return view;
    }

    protected void initController() throws Exception {
    }

    /** Fills the lists with the given ColumnData and remembers them for reset. */
    protected void setColumns(List available, List visible) {
        startAvailable.clear();
        startAvailable.addAll(available);
        startVisible.clear();
        startVisible.addAll(visible);
        fill(available, visible);
    }

    private void fill(List available, List visible) {
        availableColumns.clear();
        for (int i = 0; i < available.size(); i++)
            availableColumns.addElement(available.get(i));
        visibleColumns.clear();
        for (int i = 0; i < visible.size(); i++)
            visibleColumns.addElement(visible.get(i));
    }

    /** Moves the selected item of one list to the end of the other. */
    private static void transfer(JList from, DefaultListModel fromModel, DefaultListModel toModel) {
        // With nothing selected the index is -1 and nothing moves.
        int index = from.getSelectedIndex();
        if (index != -1)
            toModel.addElement(fromModel.remove(index));
    }

    /**
     * Moves the selected visible item by delta and keeps it selected. With four items and item 2
     * selected, delta -1 takes it out and puts it back at 1. With item 3 selected, delta +1 gives
     * target 4, outside the list, so nothing happens.
     */
    private void shiftVisible(int delta) {
        int index = view.getVisibleList().getSelectedIndex();
        int target = index + delta;
        if (index == -1 || target < 0 || target >= visibleColumns.size())
            return;
        visibleColumns.add(target, visibleColumns.remove(index));
        view.getVisibleList().setSelectedIndex(target);
    }

    private ColumnData selectedVisible() {
        return (ColumnData)view.getVisibleList().getSelectedValue();
    }

    /** Shows the width of the selected visible column. */
    void columnSelected() {
        // Puts the selected column's chosen width into the spinner, or the column's own width when
        // none was chosen.
        ColumnData data = selectedVisible();
        if (data != null)
            view.getWidthSpinner().setValue(Integer.valueOf(data.getChosenWidth()));
    }

    /** Gives the selected visible column the spinner's width. */
    void spinnerChanged() {
        ColumnData data = selectedVisible();
        if (data != null)
            data.width = ((Number)view.getWidthSpinner().getValue()).intValue();
    }

    static void addColumn(TableColumnsPanelController c) {
        transfer(c.view.getAvailableList(), c.availableColumns, c.visibleColumns);
    }

    static void removeColumn(TableColumnsPanelController c) {
        transfer(c.view.getVisibleList(), c.visibleColumns, c.availableColumns);
    }

    /** Moves the selected visible column one place up. */
    static void moveColumn(TableColumnsPanelController c) {
        c.shiftVisible(-1);
    }

    /** Moves the selected visible column one place down. */
    static void editColumns(TableColumnsPanelController c) {
        c.shiftVisible(1);
    }

    /**
     * Restores the lists as setColumns left them. Every snapshot item first loses its chosen
     * width, then both lists are refilled from the snapshot, which puts moved items back where
     * they started.
     */
    static void resetColumns(TableColumnsPanelController c) {
        for (int i = 0; i < c.startAvailable.size(); i++)
            ((ColumnData)c.startAvailable.get(i)).width = -1;
        for (int i = 0; i < c.startVisible.size(); i++)
            ((ColumnData)c.startVisible.get(i)).width = -1;
        c.fill(c.startAvailable, c.startVisible);
    }

    /** Orders the visible columns by their names. */
    static void sortColumns(TableColumnsPanelController c) {
        List columns = new ArrayList();
        for (int i = 0; i < c.visibleColumns.size(); i++)
            columns.add(c.visibleColumns.get(i));
        // Compares the identifiers' text without regard to case. The sort is stable, so names that
        // differ only in case keep their order.
        Collections.sort(columns, new Comparator() {
            public int compare(Object o1, Object o2) {
                return o1.toString().compareToIgnoreCase(o2.toString());
            }
        });
        c.visibleColumns.clear();
        for (int i = 0; i < columns.size(); i++)
            c.visibleColumns.addElement(columns.get(i));
    }

    static void selectionChanged(TableColumnsPanelController c) {
        updateButtons(c);
    }

    static void updateButtons(TableColumnsPanelController c) {
        TableColumnsPanelView v = c.view;
        int visibleIndex = v.getVisibleList().getSelectedIndex();
        v.getAddButton().setEnabled(v.getAvailableList().getSelectedIndex() != -1);
        // Remove is disabled while only one column is shown, which keeps the visible list from
        // being emptied through the chooser.
        v.getRemoveButton().setEnabled(visibleIndex != -1 && c.visibleColumns.size() > 1);
        v.getUpButton().setEnabled(visibleIndex > 0);
        // Down needs a next item: with four columns it is enabled for indexes 0 to 2.
        v.getDownButton().setEnabled(visibleIndex != -1 && visibleIndex < c.visibleColumns.size() - 1);
        v.getWidthSpinner().setEnabled(visibleIndex != -1);
    }
}
