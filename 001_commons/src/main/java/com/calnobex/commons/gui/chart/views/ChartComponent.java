package com.calnobex.commons.gui.chart.views;

import com.calnobex.commons.gui.chart.data.ChartData;

import javax.swing.JComponent;

/** What a ChartPanelController shows: a component that draws chart data. */
public interface ChartComponent {

    /**
     * The Swing component to put in the layout; RangedChartPanel returns itself.
     */
    JComponent getComponent();

    void setChartData(ChartData chartData);
}
