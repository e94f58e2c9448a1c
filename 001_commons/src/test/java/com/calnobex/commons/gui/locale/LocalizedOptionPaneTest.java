/*
 * Tests the localized option pane by showing real modal boxes from the test thread and answering
 * them from a helper thread. The helper finds the showing dialog, records its title and option
 * pane, and sets the pane's value on the event thread. The show call then returns that value, and
 * the recorded pane shows what the box was built with.
 */
package com.calnobex.commons.gui.locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calnobex.commons.gui.locale.keysets.OptionPaneStringKeySet;
import com.calnobex.commons.util.CommonsStringKey;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class LocalizedOptionPaneTest {

    /** Waits for the box to show, keeps its pane and answers it with the given value. */
    static class Answerer extends Thread {
        /**
         * The value given to the pane, for example NO_OPTION, which the show call then returns.
         */
        private final Object answer;
        /**
         * Written by this thread and read by the test after the box closes; volatile so the test
         * sees the writes.
         */
        volatile JOptionPane pane;
        volatile String title;

        Answerer(Object answer) {
            this.answer = answer;
            // Started as a daemon, so a thread still polling when a test ends does not keep the
            // JVM running. It starts in the constructor so that it is already polling when the
            // blocking show call begins.
            setDaemon(true);
            start();
        }

        public void run() {
            try {
                // Polls every 50 ms until a showing dialog holds an option pane; a dialog without
                // one leaves pane null and the polling goes on.
                while (pane == null) {
                    Thread.sleep(50);
                    Window[] windows = Window.getWindows();
                    for (int i = 0; i < windows.length; i++) {
                        if (windows[i] instanceof JDialog && windows[i].isShowing()) {
                            title = ((JDialog) windows[i]).getTitle();
                            pane = find(windows[i]);
                        }
                    }
                }
                // the box posts its shown event, which clears the value, under the tree lock: answer after it
                synchronized (pane.getTreeLock()) {
                }
                // setValue runs on the event thread, where the pane lives, and the value change
                // closes the box, which ends the modal show call.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        pane.setValue(answer);
                    }
                });
            } catch (InterruptedException e) {
            }
        }

        /**
         * Depth-first search through nested containers; returns the first option pane it meets, or
         * null.
         */
        private static JOptionPane find(Container container) {
            Component[] children = container.getComponents();
            for (int i = 0; i < children.length; i++) {
                if (children[i] instanceof JOptionPane) {
                    return (JOptionPane) children[i];
                }
                if (children[i] instanceof Container) {
                    JOptionPane found = find((Container) children[i]);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }
    }

    /**
     * The show call blocks, so the timeout ends the test if the box is never answered.
     */
    @Test(timeout = 20000)
    public void confirmBoxWithHiddenTextsReturnsTheChosenOption() {
        Answerer answerer = new Answerer(Integer.valueOf(JOptionPane.NO_OPTION));
        // Keys with an empty name leave the texts hidden: the pane gets a null message but keeps
        // the option type.
        int option = LocalizedOptionPane.showConfirmDialog(null, new CommonsStringKey(""), new CommonsStringKey(""),
                JOptionPane.YES_NO_CANCEL_OPTION);
        assertEquals(JOptionPane.NO_OPTION, option);
        assertNull(answerer.pane.getMessage());
        assertEquals(JOptionPane.YES_NO_CANCEL_OPTION, answerer.pane.getOptionType());
    }

    @Test(timeout = 20000)
    public void messageBoxShowsTheKeySetTexts() {
        final Object message = Integer.valueOf(42);
        OptionPaneStringKeySet keySet = new OptionPaneStringKeySet() {
            // The key set's text object is handed to the pane as the message itself, not as its
            // string.
            public Object getText() {
                return message;
            }

            public String getTitle() {
                return "t";
            }
        };
        Answerer answerer = new Answerer(Integer.valueOf(JOptionPane.OK_OPTION));
        LocalizedOptionPane.showMessageDialog(null, keySet, JOptionPane.WARNING_MESSAGE);
        assertEquals(message, answerer.pane.getMessage());
        assertEquals("t", answerer.title);
        assertEquals(JOptionPane.WARNING_MESSAGE, answerer.pane.getMessageType());
    }
}
