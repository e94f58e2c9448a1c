/*
 * On each mouse press, not release or click, takes focus for the check box and advances its
 * tri-state model by one step.
 */
package com.calnobex.commons.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TristateCheckBoxMouseAdapter extends MouseAdapter {
    private final TristateCheckBox checkBox;

    TristateCheckBoxMouseAdapter(TristateCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    public void mousePressed(MouseEvent event) {
        checkBox.grabFocus();
        TristateDecorator model = TristateCheckBox.getTristateModel(checkBox);
        TristateDecorator.advanceState(model);
    }
}
