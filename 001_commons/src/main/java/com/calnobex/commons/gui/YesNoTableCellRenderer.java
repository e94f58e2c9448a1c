/*
 * Renders Boolean table cells as right-aligned text by passing getString's result, not the value
 * itself, to DefaultTableCellRenderer.
 */
package com.calnobex.commons.gui;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class YesNoTableCellRenderer extends DefaultTableCellRenderer {
    public YesNoTableCellRenderer() {
        super();
        setHorizontalAlignment(SwingConstants.RIGHT);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        return super.getTableCellRendererComponent(table, getString(value), isSelected, hasFocus, row, column);
    }

    public static String getString(Object value) {
        // true gives strings[1], false gives strings[0] and null gives strings[2]; a non-null
        // value that is not a Boolean throws ClassCastException.
        return value != null ? (((Boolean) value).booleanValue() ? strings[1] : strings[0]) : strings[2];
    }
    
    private static final String strings[];
    static {
        String s1 = "".intern();
        String s2 = "".intern();
        String s3 = "".intern();
        strings = (new String[] {
            s1, s2, s3
        });
    }
}
