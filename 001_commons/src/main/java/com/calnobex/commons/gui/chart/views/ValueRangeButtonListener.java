/*
 * Forwards each action event from a ValueRangeButton to that button's click through
 * ErrorProofActionListener's actionPerformedProofed hook.
 */
package com.calnobex.commons.gui.chart.views;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class ValueRangeButtonListener extends ErrorProofActionListener {
    private final ValueRangeButton button;

    ValueRangeButtonListener(ValueRangeButton button) {
        this.button = button;
    }

    @Override
    public void actionPerformedProofed(ActionEvent e) {
        this.button.click();
    }
}
