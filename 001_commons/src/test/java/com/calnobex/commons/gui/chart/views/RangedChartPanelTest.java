/*
 * Checks that a ranged chart panel hands its data to the chart and that the range buttons it
 * creates set the chart's axes: a value button fixes the position axis from 0 to its count, and a
 * date button shows the given number of calendar units.
 */
package com.calnobex.commons.gui.chart.views;

import static org.junit.Assert.assertEquals;

import com.calnobex.commons.gui.chart.data.ChartData;

import java.awt.Component;
import java.awt.Container;
import java.util.Calendar;
import java.util.Date;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class RangedChartPanelTest {

    /**
     * Depth-first search through nested containers for the first button with the given text, or
     * null.
     */
    private static AbstractButton button(Container container, String text) {
        for (Component c : container.getComponents()) {
            if (c instanceof AbstractButton && text.equals(((AbstractButton)c).getText()))
                return (AbstractButton)c;
            if (c instanceof Container && button((Container)c, text) != null)
                return button((Container)c, text);
        }
        return null;
    }

    @Test
    public void rangeButtonsSetTheAxesOfTheShownData() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            Chart chart = new Chart("");
            RangedChartPanel panel = new RangedChartPanel(chart);
            panel.addValueRangeButton("top10", 10);
            panel.addDateRangeButton("week", Calendar.DAY_OF_MONTH, 7);
            SortedMap values = new TreeMap();
            values.put(new Date(), Integer.valueOf(3));
            panel.setChartData(new ChartData(values, false));
            // One map entry gives one item in the first series of the plot.
            assertEquals(1, chart.getChart().getXYPlot().getDataset().getItemCount(0));

            button(panel, "top10").doClick();
            assertEquals(0.0, chart.getPositionAxis().getLowerBound(), 0);
            // top10 sets the position axis to run from 0 to 10.
            assertEquals(10.0, chart.getPositionAxis().getUpperBound(), 0);

            button(panel, "week").doClick();
            long shown = chart.getDateAxis().getMaximumDate().getTime() - chart.getDateAxis().getMinimumDate().getTime();
            // Seven calendar days may differ from 7 × 86,400,000 ms across a daylight-saving
            // change, so the span is rounded to whole days.
            assertEquals(7, Math.round(shown / 86400000.0));
        });
    }
}
