/*
 * Exercises the four-part address field through its part text fields on the event thread: reading
 * and writing the dotted form, in which missing parts show as *, and the per-key rules for digits
 * and the 0–255 range.
 */
package com.calnobex.commons.gui;

import static org.junit.Assert.assertEquals;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class IPTextFieldTest {

    private IPTextField field;

    /**
     * Part i of the field, numbered 0 to 3 from the left.
     */
    private JTextField part(int i) {
        return IPTextField.getFields(field)[i];
    }

    // typing: one key at a time
    private void type(int i, String keys) {
        for (char c : keys.toCharArray()) {
            // replaceSelection inserts at the caret the way a keystroke does, so each character
            // meets the part's input checks on its own.
            part(i).replaceSelection(String.valueOf(c));
        }
    }

    @Test
    public void readsAndWritesDottedAddress() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            field = new IPTextField();
            assertEquals("*.*.*.*", field.getText());
            // Only three parts are given, so the fourth stays unset and shows as *.
            field.setText("10.0.12");
            assertEquals("10.0.12.*", field.getText());
        });
    }

    @Test
    public void takesDigitsUpTo255() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            field = new IPTextField();
            // The letter is dropped and the digits around it are kept.
            type(0, "1a9");
            assertEquals("19", part(0).getText());
            type(1, "256");
            type(2, "255");
        });
        // A later event-thread task, so anything the field queued while the keys were typed has
        // run before these checks.
        SwingUtilities.invokeAndWait(() -> {
            // out of range is cleared, a full part stays
            assertEquals("", part(1).getText());
            assertEquals("255", part(2).getText());
            type(2, "7");
        });
        SwingUtilities.invokeAndWait(() -> {
            // a fourth digit starts the part anew
            assertEquals("7", part(2).getText());
        });
    }
}
