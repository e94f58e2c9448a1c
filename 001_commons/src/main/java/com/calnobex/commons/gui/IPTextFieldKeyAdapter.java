/*
 * Moves keyboard focus between the four octet fields of an IP address entry. Delete, Backspace and
 * the arrow keys are ignored. Space, Tab and Enter move focus from the field that got the event to
 * the next one, wrapping from the fourth back to the first. The newly focused field's text is
 * selected so the next typing replaces it.
 */
package com.calnobex.commons.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

class IPTextFieldKeyAdapter extends KeyAdapter {
    private final IPTextField ownerField;
    private IPTextField nextField;

    public IPTextFieldKeyAdapter(IPTextField ownerField, IPTextField nextField) {
        this.ownerField = ownerField;
        this.nextField = nextField;
    }

    public void keyPressed(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.VK_DELETE && event.getKeyCode() != KeyEvent.VK_BACK_SPACE && event.getKeyCode() != KeyEvent.VK_UP
                && event.getKeyCode() != KeyEvent.VK_DOWN && event.getKeyCode() != KeyEvent.VK_LEFT && event.getKeyCode() != KeyEvent.VK_RIGHT) {
            JTextField field = (JTextField) event.getComponent();
            // Space is consumed so no blank is typed into the octet.
            if (event.getKeyCode() == KeyEvent.VK_SPACE) {
                event.consume();
                advanceFocus(field);
            }
            else if (event.getKeyCode() == KeyEvent.VK_TAB || event.getKeyCode() == KeyEvent.VK_SPACE || event.getKeyCode()
                    == KeyEvent.VK_ENTER) {
                advanceFocus(field);
            }
        }
    }

    /**
     * Compares fld with each of nextField's four fields; a field not among them leaves focus as it
     * is. Requesting focus does not change fld, so at most one of the checks matches, e.g. fld
     * equal to field 3 only sends focus to field 0.
     */
    void advanceFocus(JTextField fld) {
        if (fld == IPTextField.getFields(nextField)[0]) {
            IPTextField.getFields(nextField)[1].requestFocus();
            IPTextField.getFields(nextField)[1].selectAll();
        }
        if (fld == IPTextField.getFields(nextField)[1]) {
            IPTextField.getFields(nextField)[2].requestFocus();
            IPTextField.getFields(nextField)[2].selectAll();
        }
        if (fld == IPTextField.getFields(nextField)[2]) {
            IPTextField.getFields(nextField)[3].requestFocus();
            IPTextField.getFields(nextField)[3].selectAll();
        }
        if (fld == IPTextField.getFields(nextField)[3]) {
            IPTextField.getFields(nextField)[0].requestFocus();
            IPTextField.getFields(nextField)[0].selectAll();
        }
    }
}
