/*
 * Toggle button that, when clicked, shows the span from a fixed amount of time ago up to now on
 * the chart's date axis.
 */
package com.calnobex.commons.gui.chart.views;

import java.util.Calendar;
import java.util.Date;

class DateRangeButton extends RangeToggleButton {
    private int calendarField;
    private int amount;
    private final RangedChartPanel panel;

    public DateRangeButton(RangedChartPanel panel, String text, int calendarField, int amount, int id) {
        super(panel, text, id);
        this.panel = panel;
        this.calendarField = calendarField;
        this.amount = amount;
        this.addActionListener(new DateRangeButtonListener(this));
    }

    @Override
    protected void click() {
        Calendar calendar = Calendar.getInstance();
        // The amount is negated so the calendar moves back in time. For example, MONTH with 3
        // gives a range starting three months before now.
        calendar.add(this.calendarField, -this.amount);
        // The range ends at a new Date taken at click time, so it is worked out afresh on every
        // click.
        RangedChartPanel.chartOf(this.panel).getDateAxis().setRange(calendar.getTime(), new Date());
    }
}
