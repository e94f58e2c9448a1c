/*
 * Base renderer that draws a cell's text like DefaultTableCellRenderer. When a subclass supplies a
 * color for the value, it wraps the cell in a colored line border sized to the row height.
 * Subclasses implement getColor and may override formatValue to change the displayed text.
 */
package com.calnobex.commons.gui.ctable;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public abstract class SingleColorQuadTableCellRenderrer extends DefaultTableCellRenderer {

    private LineColorBorder colorBorder;

    public SingleColorQuadTableCellRenderrer(int cellAlignment, int size) {
        setHorizontalAlignment(cellAlignment);
        colorBorder = new LineColorBorder(size);
    }

    public Component getTableCellRendererComponent(JTable jTable, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Only the displayed value is formatted; getColor below still receives the raw value.
        Component result = super.getTableCellRendererComponent(jTable, formatValue(value), isSelected, hasFocus, row, column);
        Color color = null;
        // A null value never gets a color.
        if(value != null) {
            color = getColor(value);
        }
        if (color != null) {
            // One border object serves every cell, so its color and size are set again on each
            // call. The superclass call sets a fresh border each time, so the compound border does
            // not nest deeper from call to call.
            colorBorder.setLineColor(color);
            colorBorder.setSize(jTable.getRowHeight(row));
            setBorder(BorderFactory.createCompoundBorder(colorBorder, getBorder()));
        }

        return result;
    }

    protected Object formatValue(Object value) {
        return value;
    }

    protected abstract Color getColor(Object value);
}
