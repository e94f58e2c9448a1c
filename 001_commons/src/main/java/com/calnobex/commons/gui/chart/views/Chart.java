/*
 * Wraps a JFreeChart XY plot that draws integer values over days. A DateAxis is the horizontal
 * axis, and a NumberAxis defaults to the range 0 to 100 and is inverted. The constructor builds
 * the plot with an empty series and strips the title and subtitles. setChartData replaces the
 * whole dataset on each call and sets the axis inversion from the data's reverse flag. The range
 * buttons, addMarker and the setters adjust the same axis objects, and draw renders the result
 * into any Graphics2D. RTTimePeriodValuesCollection makes each day's period extend to the start of
 * the next point.
 */
package com.calnobex.commons.gui.chart.views;

import com.calnobex.commons.controllers.Controller;
import com.calnobex.commons.gui.chart.data.ChartData;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;
import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.Range;
import org.jfree.data.time.Day;
import org.jfree.data.time.TimePeriodValues;
import org.jfree.data.time.TimePeriodValuesCollection;
import org.jfree.ui.Layer;

public class Chart {
    private JFreeChart chart;
    private XYPlot plot;
    private DateAxis dateAxis;
    private NumberAxis positionAxis;
    /**
     * Three labels, all set in the static block: index 0 names the series, index 1 is given to
     * JFreeChart as its title, and index 2 labels the date axis.
     */
    private static final String[] labels;

    public Chart(String key, Paint bgColor) {
        this(key);
        // The one-argument constructor has already built the chart, so only the background still
        // needs setting.
        this.chart.setBackgroundPaint(bgColor);
    }

    public Chart(String key) {
        boolean flag = RangedChartPanel.flowFlag;
        this.positionAxis = new NumberAxis(key);
        // Default range of 0 to 100, which setRange and ValueRangeButton can replace later.
        this.positionAxis.setRange(new Range(0.0D, 100.0D));
        // Inverted by default, so smaller values are drawn nearer the top. setChartData resets
        // this from each data set's reverse flag.
        this.positionAxis.setInverted(true);
        XYLineAndShapeRenderer renderer = new XYLineAndShapeRenderer();
        this.dateAxis = new DateAxis(labels[2]);
        TimePeriodValues values = new TimePeriodValues(labels[0]);
        Chart.RTTimePeriodValuesCollection collection = new Chart.RTTimePeriodValuesCollection(values);
        this.plot = new XYPlot(collection, this.dateAxis, this.positionAxis, renderer);
        // FORWARD draws the datasets in index order.
        this.plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);
        this.chart = new JFreeChart(labels[1], this.plot);
        // The title label given at the line before is dropped right away, and clearing the
        // subtitles removes the legend that this JFreeChart constructor adds.
        this.chart.setTitle((TextTitle)null);
        this.chart.setSubtitles(Collections.EMPTY_LIST);
        if(Controller.flowCounter != 0) {
            RangedChartPanel.flowFlag = !flag;
        }

    }

    protected void addMarker(int value, Color color) {
        // The throwaway marker only supplies JFreeChart's default marker stroke, so the real
        // marker looks like a default one but takes the given color.
        Stroke stroke = (new ValueMarker(0.0D)).getStroke();
        ValueMarker marker = new ValueMarker((double)value, color, stroke);
        // A range marker draws a horizontal line at the value, and the FOREGROUND layer puts it
        // over the data lines.
        this.plot.addRangeMarker(marker, Layer.FOREGROUND);
    }

    public void setNumberLabel(String numberLabel) {
        this.positionAxis.setLabel(numberLabel);
    }

    public void setChartData(ChartData chartData) {
        boolean flag = RangedChartPanel.flowFlag;
        // A new series and collection are built on each call rather than changing the old dataset,
        // so earlier points never mix with new ones.
        TimePeriodValues values = new TimePeriodValues(labels[0]);
        Chart.RTTimePeriodValuesCollection collection = new Chart.RTTimePeriodValuesCollection(values);
        // With null data the plot gets an empty dataset and the axis inversion is left as it was.
        if(chartData != null) {
            for (Map.Entry entry : (Set<Map.Entry>) chartData.getValues().entrySet()) {
                Date date = (Date)entry.getKey();
                Integer value = (Integer)entry.getValue();
                // Each entry becomes one Day period, added in the map's ascending key order. For
                // example, the entry 5 March mapped to 12 becomes the day 5 March with the value
                // 12.
                values.add(new Day(date), value);
                if (flag) {
                    break;
                }
            }
            // reverse true gives a non-inverted axis, and reverse false gives an inverted one,
            // which matches the constructor's default.
            this.positionAxis.setInverted(!chartData.isReverse());
        }

        this.plot.setDataset(collection);
    }

    public JFreeChart getChart() {
        return this.chart;
    }

    public DateAxis getDateAxis() {
        return this.dateAxis;
    }

    public NumberAxis getPositionAxis() {
        return this.positionAxis;
    }

    public void draw(Graphics2D g, int width, int height) {
        // The chart fills a rectangle at the origin that is exactly width by height, with no
        // rendering info and no anchor point.
        this.chart.draw(g, new Rectangle2D.Double(0.0D, 0.0D, (double)width, (double)height), null, null);
    }

    public void setInverted(boolean inverted) {
        this.positionAxis.setInverted(inverted);
    }

    public void setRange(int minimum, int maximum) {
        this.positionAxis.setRange(new Range((double)minimum, (double)maximum));
    }

    public void setDateFormatOverride(DateFormat format) {
        this.dateAxis.setDateFormatOverride(format);
    }

    static {
        // decodes the obfuscated string constants
        String[] strings = new String[3];
        char[] chars = "".toCharArray();
        // Each of the three strings is built the same way: every character is XORed with a key
        // picked by its position modulo 5, then interned.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 87;
                    break;
                case 1:
                    key = 31;
                    break;
                case 2:
                    key = 76;
                    break;
                case 3:
                    key = 87;
                    break;
                default:
                    key = 114;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }

        strings[0] = (new String(chars)).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 87;
                    break;
                case 1:
                    key = 31;
                    break;
                case 2:
                    key = 76;
                    break;
                case 3:
                    key = 87;
                    break;
                default:
                    key = 114;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }

        strings[1] = (new String(chars)).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 87;
                    break;
                case 1:
                    key = 31;
                    break;
                case 2:
                    key = 76;
                    break;
                case 3:
                    key = 87;
                    break;
                default:
                    key = 114;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }

        strings[2] = (new String(chars)).intern();
        labels = strings;
    }

    /**
     * Changes only the end x of each item, so that consecutive day periods join with no gap.
     */
    public static class RTTimePeriodValuesCollection extends TimePeriodValuesCollection {
        public RTTimePeriodValuesCollection(TimePeriodValues data) {
            super(data);
        }

        // each period ends where the next one starts
        @Override
        public Number getEndX(int series, int item) {
            // For every item but the last, the end is the start of the next item. For example,
            // with points on day 1 and day 4, the first period runs from the start of day 1 to the
            // start of day 4. The last item keeps its own end.
            return item < this.getItemCount(series) - 1?super.getStartX(series, item + 1):super.getEndX(series, item);
        }
    }
}
