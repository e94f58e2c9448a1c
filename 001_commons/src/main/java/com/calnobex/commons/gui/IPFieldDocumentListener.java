/*
 * Watches the text of one octet field of an IP address entry and acts once it holds three or more
 * characters. Every document change runs the same check. A four-character text is cut back to what
 * follows its third character. A number above 255 or a non-number is cleared. A valid
 * three-character octet passes focus to the next field of the group. Text changes are queued with
 * invokeLater because a document cannot be changed from inside its own listener.
 */
package com.calnobex.commons.gui;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class IPFieldDocumentListener implements DocumentListener {
    protected JTextField target;
    private IPTextField fieldGroup;
    private final IPTextField ownerGroup;

    public IPFieldDocumentListener(IPTextField ownerGroup, IPTextField fieldGroup, JTextField target) {
        this.ownerGroup = ownerGroup;
        this.fieldGroup = fieldGroup;
        this.target = target;
    }

    public void changedUpdate(DocumentEvent e) {
        updateFromText();
    }

    public void insertUpdate(DocumentEvent e) {
        updateFromText();
    }

    public void removeUpdate(DocumentEvent e) {
        updateFromText();
    }

    private void updateFromText() {
        String text = target.getText();

        // Shorter texts are left as typed, so "19" stays and the user can keep typing.
        if (text.length() >= 3) {
            //check for fields overrun
            if (text.length() == 4) {
                // E.g. "1921" becomes "1"; the setter runs later because the document is still
                // notifying listeners.
                SwingUtilities.invokeLater(new TargetTextSetter(this, text));
            } else {
                try {
                    // E.g. "300" parses to 300 and is cleared below; "abc" throws and is cleared
                    // in the catch.
                    short val = Short.parseShort(text);
                    if (val > 255) {
                        //clear the field
                        SwingUtilities.invokeLater(new OutOfRangeClearRunnable(this));
                        return;
                    }
                } catch (NumberFormatException ex) {
                    //clear the field
                    SwingUtilities.invokeLater(new ParseErrorClearRunnable(this));
                    return;
                }

                // Only the first three fields pass focus on; the fourth field has no branch and
                // keeps focus.
                if (target == IPTextField.getFields(fieldGroup)[0]) {
                    IPTextField.getFields(fieldGroup)[1].requestFocus();
                }
                if (target == IPTextField.getFields(fieldGroup)[1]) {
                    IPTextField.getFields(fieldGroup)[2].requestFocus();
                }
                if (target == IPTextField.getFields(fieldGroup)[2]) {
                    IPTextField.getFields(fieldGroup)[3].requestFocus();
                }
            }
        }
    }
}
