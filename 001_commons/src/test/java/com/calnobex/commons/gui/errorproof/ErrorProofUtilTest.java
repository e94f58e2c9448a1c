/*
 * Checks the error-proof helpers: an exception thrown in an error-proof listener is caught and
 * shown to the user in an exception dialog, and calls made from a non-event thread run their task
 * or getter on the event thread, waiting for it and returning its result.
 */
package com.calnobex.commons.gui.errorproof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calnobex.commons.gui.errorproof.gui.ExceptionDialog;
import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;
import com.calnobex.commons.report.TestApp;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class ErrorProofUtilTest {

    @Test
    public void handlerExceptionIsShownToTheUser() throws Exception {
        TestApp.app();
        final ErrorProofActionListener failing = new ErrorProofActionListener() {
            public void actionPerformedProofed(ActionEvent e) {
                throw new IllegalStateException("handler failed");
            }
        };
        // The exception thrown in actionPerformedProofed does not leave actionPerformed; instead a
        // dialog is showing once the event-thread task returns.
        SwingUtilities.invokeAndWait(() -> failing.actionPerformed(null));
        ExceptionDialog shown = null;
        // Picks the showing exception dialog from all windows of the process.
        for (Window window : Window.getWindows()) {
            if (window instanceof ExceptionDialog && window.isShowing()) {
                shown = (ExceptionDialog) window;
            }
        }
        assertTrue(shown != null);
        // The dialog's title carries the exception's message.
        assertTrue(shown.getTitle().contains("handler failed"));
        final Window dialog = shown;
        SwingUtilities.invokeAndWait(() -> dialog.dispose());
    }

    @Test
    public void otherThreadsWaitForTheEventThread() {
        final boolean[] inEventThread = new boolean[1];
        // Called from the JUnit thread and read right after, so the call must return only after
        // the task has run on the error-proof thread.
        ErrorProofUtil.executeAsErrorProofThread(() -> inEventThread[0] = ErrorProofUtil.isErrorProofThread());
        assertTrue(inEventThread[0]);
        // Each getter reports whether it ran on the event thread, and its result must reach this
        // thread.
        assertEquals("v", ErrorProofUtil.getObject(new ObjectGetter() {
            protected Object getObject() {
                return SwingUtilities.isEventDispatchThread() ? "v" : "wrong thread";
            }
        }));
        assertTrue(ErrorProofUtil.getBool(new BoolGetter() {
            protected boolean getBool() {
                return SwingUtilities.isEventDispatchThread();
            }
        }));
    }
}
