/*
 * Toggle button that sets the chart's value axis to the range from zero up to a fixed upper bound
 * when it is clicked.
 */
package com.calnobex.commons.gui.chart.views;

import org.jfree.data.Range;

class ValueRangeButton extends RangeToggleButton {
    private int upperBound;
    private final RangedChartPanel panel;

    public ValueRangeButton(RangedChartPanel panel, String text, int upperBound, int id) {
        super(panel, text, id);
        this.panel = panel;
        this.upperBound = upperBound;
        this.addActionListener(new ValueRangeButtonListener(this));
    }

    @Override
    protected void click() {
        // The lower bound is always 0. For example, an upper bound of 50 shows 0 to 50, and the
        // axis inversion is left unchanged.
        RangedChartPanel.chartOf(this.panel).getPositionAxis().setRange(new Range(0.0D, (double)this.upperBound));
    }
}
