/*
 * Base for the chart's range toggle buttons: it keeps a numeric id and its panel, and each
 * subclass defines what click does.
 */
package com.calnobex.commons.gui.chart.views;

import javax.swing.JToggleButton;

abstract class RangeToggleButton extends JToggleButton {
    private int id;
    private final RangedChartPanel panel;

    public RangeToggleButton(RangedChartPanel panel, String text, int id) {
        super(text);
        this.panel = panel;
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    protected abstract void click();
}
