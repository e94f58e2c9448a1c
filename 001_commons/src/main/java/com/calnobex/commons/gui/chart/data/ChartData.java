/*
 * Immutable holder for a sorted map of chart points plus a reverse flag that tells Chart how to
 * orient its value axis. Empty supplies a blank map with reverse set.
 */
package com.calnobex.commons.gui.chart.data;

import com.calnobex.commons.controllers.Controller;

import java.util.SortedMap;
import java.util.TreeMap;

public class ChartData {
    /**
     * Chart reads the keys as Date and the values as Integer, so entries of other types fail there
     * with a ClassCastException.
     */
    private SortedMap values;
    private boolean reverse;
    public static int constructCount;

    public ChartData(SortedMap values, boolean reverse) {
        int count = constructCount;
        this.values = values;
        this.reverse = reverse;
        if (count != 0) {
            Controller.flowCounter++;
        }

    }

    public SortedMap getValues() {
        return this.values;
    }

    public boolean isReverse() {
        return this.reverse;
    }

    /**
     * An empty TreeMap with reverse true, so Chart draws no points and leaves the value axis not
     * inverted.
     */
    public static class Empty extends ChartData {
        public Empty() {
            super(new TreeMap(), true);
            if (Controller.flowCounter != 0) {
                ++constructCount;
            }

        }
    }
}
