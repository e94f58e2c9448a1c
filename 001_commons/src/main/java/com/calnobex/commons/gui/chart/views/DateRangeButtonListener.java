/*
 * Forwards each action event from a DateRangeButton to that button's click through
 * ErrorProofActionListener's actionPerformedProofed hook.
 */
package com.calnobex.commons.gui.chart.views;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class DateRangeButtonListener extends ErrorProofActionListener {
    private final DateRangeButton button;

    DateRangeButtonListener(DateRangeButton button) {
        this.button = button;
    }

    @Override
    public void actionPerformedProofed(ActionEvent e) {
        this.button.click();
    }
}
