/*
 * Server half of the link table: when the client half is set up, uploadStateUI looks up every
 * column whose cell renderer is a ULCLinkLabel and sends their indices as linkColumns. The client
 * reports link clicks under the same action category that ULCLinkLabel uses.
 */
package com.valnevo.ulc.community.linksupport.application;

import com.ulcjava.base.application.ULCTable;
import com.ulcjava.base.application.event.ActionEvent;
import com.ulcjava.base.application.event.IActionListener;
import com.ulcjava.base.application.table.AbstractTableModel;
import com.ulcjava.base.server.IDispatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * A table whose columns rendered by a {@link ULCLinkLabel} show links; a click on a link cell goes
 * to the action listeners, after the clicked row has become the selected row.
 */
@SuppressWarnings("serial")
public class ULCLinkTable extends ULCTable {

    /**
     * Kept to get the column count when the link columns are collected.
     */
    private final AbstractTableModel fModel;

    public ULCLinkTable(AbstractTableModel model) {
        super(model);
        fModel = model;
    }

    public void addActionListener(IActionListener listener) {
        addListener(ULCLinkLabel.ACTION_EVENT_CATEGORY, listener);
    }

    @Override
    protected String typeString() {
        return "com.valnevo.ulc.community.linksupport.client.UILinkTable";
    }

    @Override
    protected void uploadStateUI() {
        super.uploadStateUI();
        List<Integer> linkColumns = new ArrayList<Integer>();
        for (int column = 0; column < fModel.getColumnCount(); column++) {
            if (getColumnModel().getColumn(column).getCellRenderer() instanceof ULCLinkLabel) {
                linkColumns.add(column);
            }
        }
        // Sent only at upload, so a renderer set on a column later is not reported to the client.
        setStateUI("linkColumns", null, linkColumns.toArray(new Integer[linkColumns.size()]));
    }

    @Override
    protected IDispatcher createDispatcher() {
        return new ULCLinkTableDispatcher(this);
    }

    public static class ULCLinkTableDispatcher extends ULCTableDispatcher {
        private final ULCLinkTable fTable;

        public ULCLinkTableDispatcher(ULCLinkTable table) {
            super(table);
            fTable = table;
        }

        /**
         * The event's source is the table, not the label that renders the column.
         */
        public ActionEvent createActionEvent() {
            return new ActionEvent(fTable);
        }
    }
}
