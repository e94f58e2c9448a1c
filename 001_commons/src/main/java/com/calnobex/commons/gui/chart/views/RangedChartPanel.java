package com.calnobex.commons.gui.chart.views;

import com.calnobex.commons.gui.chart.data.ChartData;
import com.calnobex.commons.gui.locale.LocalizedPanel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A Chart with a row of toggle buttons that set the range of its axes (the last days or
 * months, or positions up to a bound).
 */
public class RangedChartPanel extends LocalizedPanel implements ChartComponent {
    public static boolean flowFlag;
    private final Chart chart;
    private final JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
    private final ButtonGroup buttonGroup = new ButtonGroup();

    public RangedChartPanel(Chart chart) {
        this.chart = chart;
        setLayout(new BorderLayout());
        // The chart fills the center and the range buttons sit in a row above it.
        add(new ChartCanvas(), BorderLayout.CENTER);
        add(buttonsPanel, BorderLayout.NORTH);
    }

    /** Adds a button that shows the dates from the given amount of calendar fields ago until now. */
    public void addDateRangeButton(String text, int calendarField, int amount) {
        // The current button count becomes the new button's index, so indexes start at 0 and
        // follow the order the buttons are added.
        addButton(new DateRangeButton(this, text, calendarField, amount, buttonsPanel.getComponentCount()));
    }

    /** Adds a button that shows the positions from 0 up to the bound. */
    public void addValueRangeButton(String text, int upperBound) {
        addButton(new ValueRangeButton(this, text, upperBound, buttonsPanel.getComponentCount()));
    }

    private void addButton(RangeToggleButton button) {
        // Every range button repaints the whole panel when its action fires.
        button.addActionListener(new RepaintListener());
        // The group keeps at most one range button selected at a time.
        buttonGroup.add(button);
        buttonsPanel.add(button);
    }

    public JComponent getComponent() {
        return this;
    }

    public void setChartData(ChartData chartData) {
        chart.setChartData(chartData);
        repaint();
    }

    /**
     * Package-level access to the wrapped chart; there is no public getter.
     */
    static Chart chartOf(RangedChartPanel panel) {
        return panel.chart;
    }

    private class RepaintListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            repaint();
        }
    }

    private class ChartCanvas extends JComponent {
        protected void paintComponent(Graphics g) {
            // The chart is drawn at the canvas's full current size on every paint.
            chart.draw((Graphics2D)g, getWidth(), getHeight());
        }
    }
}
