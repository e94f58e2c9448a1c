/*
 * Receives clicks through the mouseClickedProofed hook of ErrorProofMouseAdapter and forwards each
 * one to the label's onClick, ignoring the event details.
 */
package com.calnobex.commons.gui;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofMouseAdapter;

import java.awt.event.MouseEvent;

class ClickableLabelMouseAdapter extends ErrorProofMouseAdapter {
    private final ClickableLabel label;

    ClickableLabelMouseAdapter(ClickableLabel label) {
        this.label = label;
    }

    public void mouseClickedProofed(MouseEvent e) {
        label.onClick();
    }
}
