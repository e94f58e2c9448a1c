/*
 * Border that reserves a left inset of size pixels and fills a colored bar inside it, leaving a
 * one-pixel gap on each side.
 */
package com.calnobex.commons.gui.ctable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.Border;

/** Border that paints a colored square at the left of a cell. */
class LineColorBorder implements Border {
    private Color lineColor = Color.BLACK;
    private int size;

    LineColorBorder(int size) {
        this.size = size;
    }

    public void setLineColor(Color lineColor) {
        this.lineColor = lineColor;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        Color old = g.getColor();
        g.setColor(lineColor);
        // For example, size 6 and height 20 fill a 4 by 18 bar at offset (1, 1). The old color is
        // restored so that later painting is not affected.
        g.fillRect(x + 1, y + 1, size - 2, height - 2);
        g.setColor(old);
    }

    /**
     * Only the left inset is nonzero, so the cell's content starts after the bar.
     */
    public Insets getBorderInsets(Component c) {
        return new Insets(0, size, 0, 0);
    }

    public boolean isBorderOpaque() {
        return false;
    }
}
