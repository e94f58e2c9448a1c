package com.calnobex.commons.io.searchengine.views;

import javax.swing.JSpinner;

/** A pair of spinners for the two ends of a range; each keeps the other on its side. */
public class SpinnerBounds
{
    private final JSpinner minSpinner;
    private final JSpinner maxSpinner;

    public SpinnerBounds(int from, int to, int minValue, int maxValue)
    {
        // Both spinners share the same limits and step 1; each model gets this pair so it can
        // reach the other spinner.
        minSpinner = new JSpinner(new MinSpinnerModel(this, from, minValue, maxValue, 1));
        maxSpinner = new JSpinner(new MaxSpinnerModel(this, to, minValue, maxValue, 1));
    }

    static JSpinner getMinSpinner(SpinnerBounds bounds)
    {
        return bounds.minSpinner;
    }

    static JSpinner getMaxSpinner(SpinnerBounds bounds)
    {
        return bounds.maxSpinner;
    }
}
