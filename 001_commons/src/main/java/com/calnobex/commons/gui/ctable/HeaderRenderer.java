/*
 * Header renderer that, for each cell, takes its font and colors from the header and its cell
 * border from the look and feel. It shows the value's text centered, with any icon on the leading
 * side of the text.
 */
package com.calnobex.commons.gui.ctable;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/** Column header renderer that can carry the sort arrow icon. */
class HeaderRenderer extends DefaultTableCellRenderer {
    private final JTableHeader header;

    HeaderRenderer(JTableHeader header) {
        this.header = header;
        setHorizontalAlignment(CENTER);
        setHorizontalTextPosition(LEADING);
    }

    /**
     * Selection, focus and row are ignored. A null value shows as empty text.
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        setFont(header.getFont());
        setForeground(header.getForeground());
        setBackground(header.getBackground());
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        setText(value == null ? "" : value.toString());
        return this;
    }
}
