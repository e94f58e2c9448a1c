package com.calnobex.commons.io.searchengine.views;

import javax.swing.SpinnerNumberModel;

class MaxSpinnerModel extends SpinnerNumberModel
{
    private final SpinnerBounds bounds;

    MaxSpinnerModel(SpinnerBounds bounds, int value, int minValue, int maxValue, int stepSize) {
        super(value, minValue, maxValue, stepSize);
        this.bounds = bounds;
    }

    /**
     * Before storing the new value, the min spinner is compared with it. If the min spinner is
     * above the new value, it is set to that value first.
     */
    public void setValue(Object value) {
        Comparable v = (Comparable) SpinnerBounds.getMinSpinner(bounds).getValue();
        if(v.compareTo(value) > 0) {
            SpinnerBounds.getMinSpinner(bounds).setValue(value);
        }
        super.setValue(value);
    }
}
