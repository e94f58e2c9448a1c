package com.calnobex.commons.io.searchengine.views;

import javax.swing.SpinnerNumberModel;

class MinSpinnerModel extends SpinnerNumberModel
{
    private final SpinnerBounds bounds;

    MinSpinnerModel(SpinnerBounds bounds, int value, int minValue, int maxValue, int stepSize) {
        super(value,minValue,maxValue,stepSize);
        this.bounds = bounds;
    }

    /**
     * Before storing the new value, the max spinner is compared with it. If the max spinner is
     * below the new value, it is set to that value first.
     */
    public void setValue(Object value) {
        Comparable v = (Comparable) SpinnerBounds.getMaxSpinner(bounds).getValue();
        if (v.compareTo(value) < 0){
            SpinnerBounds.getMaxSpinner(bounds).setValue(value);
        }
        super.setValue(value);
    }
}
