// Stand-in for the server/client UI framework: client half of a table, a JTable in a scroll pane
// that shows the uploaded values with the colours and fonts the server's renderers chose.
package com.ulcjava.base.client;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

public class UITable extends UIComponent {
    private JScrollPane fScrollPane;

    @Override
    protected Object createBasicObject(Object[] arguments) {
        final Object[][] styles = (Object[][]) arguments[2];
        final JTable table = new JTable(new DefaultTableModel((Object[][]) arguments[0], (Object[]) arguments[1]) {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        table.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
            public Component getTableCellRendererComponent(JTable t, Object value, boolean selected, boolean focus, int row, int column) {
                Component c = super.getTableCellRendererComponent(t, value, selected, focus, row, column);
                if (!selected) {
                    applyStyle(c, (Object[]) styles[row][t.convertColumnIndexToModel(column)], t);
                }
                return c;
            }
        });
        applyStyle(table.getTableHeader(), (Object[]) arguments[3], table.getTableHeader());
        table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent event) {
                if (!event.getValueIsAdjusting()) {
                    updateStateULC("selectedRow", table.getSelectedRow());
                }
            }
        });
        fScrollPane = new JScrollPane(table);
        return table;
    }

    private static void applyStyle(Component c, Object[] style, Component defaults) {
        c.setBackground(style != null && style[0] != null ? (Color) style[0] : defaults.getBackground());
        c.setForeground(style != null && style[1] != null ? (Color) style[1] : defaults.getForeground());
        c.setFont(style != null && style[2] != null ? (Font) style[2] : defaults.getFont());
    }

    @Override
    public Component getBasicComponentForContainer() {
        return fScrollPane;
    }
}
