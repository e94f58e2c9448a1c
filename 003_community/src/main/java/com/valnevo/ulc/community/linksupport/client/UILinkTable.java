package com.valnevo.ulc.community.linksupport.client;

import com.ulcjava.base.client.UITable;
import com.valnevo.ulc.community.linksupport.shared.LinkUtilities;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Client half of the link table: the link columns show their values as links, and a click on a
 * cell shown as a link is reported to the server.
 */
public class UILinkTable extends UITable {

    @Override
    protected Object createBasicObject(Object[] arguments) {
        final JTable table = (JTable) super.createBasicObject(arguments);
        table.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent event) {
                int row = table.rowAtPoint(event.getPoint());
                int column = table.columnAtPoint(event.getPoint());
                // rowAtPoint and columnAtPoint return -1 for a point outside every cell, such as
                // below the last row.
                if (row >= 0 && column >= 0 && isLink(table, row, column)) {
                    // No row or column is sent; the server learns the row from the table's
                    // selection.
                    fireEventULC("action", "actionPerformed", new Object[0]);
                }
            }
        });
        return table;
    }

    /**
     * @param columns model indices of the columns that show links
     */
    public void setLinkColumns(Integer[] columns) {
        JTable table = (JTable) getBasicComponent();
        for (Integer column : columns) {
            // The server sends model indices; each renderer is set on the view column that shows
            // that model column.
            table.getColumnModel().getColumn(table.convertColumnIndexToView(column)).setCellRenderer(new LinkCellRenderer());
        }
    }

    private static boolean isLink(JTable table, int row, int column) {
        // Decides by rendering the cell: only a cell whose label text is an HTML link counts.
        Component component = table.prepareRenderer(table.getCellRenderer(row, column), row, column);
        return component instanceof JLabel && LinkUtilities.isHtmlLink(((JLabel) component).getText());
    }

    /**
     * Shows the cell as the table's default renderer does, with the value as a link.
     */
    private static class LinkCellRenderer implements TableCellRenderer {
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                boolean hasFocus, int row, int column) {
            // Reuses the default renderer so that selection and focus colours match the other
            // cells; its component is cast to JLabel.
            JLabel label = (JLabel) table.getDefaultRenderer(Object.class).getTableCellRendererComponent(table,
                    value, isSelected, hasFocus, row, column);
            // A null value keeps the default renderer's text, which is no link, so clicking such a
            // cell fires nothing.
            if (value != null) {
                label.setText(LinkUtilities.convertToHtml(String.valueOf(value)));
            }
            return label;
        }
    }
}
