/*
 * Checks on the Swing event thread that an UndoRedoHandler attached to a text area undoes and
 * redoes a typed edit, and keeps no edits after discardAllEdits.
 */
package com.calnobex.commons.util;

import static org.junit.Assert.assertEquals;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class UndoRedoTest {

    @Test
    public void undoesAndRedoesTyping() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            JTextArea area = new JTextArea();
            UndoRedoHandler handler = new UndoRedoHandler();
            UiUtil.addUndoRedoHandler(area, handler);
            // Inserting through the selection records one undoable edit.
            area.replaceSelection("abc");
            new UndoAction("u", handler).actionPerformed(null);
            assertEquals("", area.getText());
            new RedoAction("r", handler).actionPerformed(null);
            assertEquals("abc", area.getText());
            // Once edits are discarded there is nothing to undo, so the text stays abc.
            handler.discardAllEdits();
            new UndoAction("u", handler).actionPerformed(null);
            assertEquals("abc", area.getText());
        });
    }
}
