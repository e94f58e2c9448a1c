/*
 * Shows a ULCLookupTextField holding three country names, with forced selection and a 10 ms idle
 * time, then drives its Swing text field and popup list. It checks the choices shown, the value
 * the server receives and the error colour. show builds the field on the event thread and keeps
 * the Swing frame and text field. type sets the text and waits out the idle time plus one pass of
 * the event queue. lookupList finds the popup window. The last test calls lookup directly on the
 * server half.
 */
package com.valnevo.ulc.community.lookuptextfield.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ulcjava.base.application.ULCFrame;
import com.ulcjava.base.application.util.Color;

import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ULCLookupTextFieldTest {
    /**
     * Selected values in the order the selection listener received them.
     */
    private final List<String> fEvents = new ArrayList<String>();
    private ULCLookupTextField fField;
    private JFrame fFrame;
    private JTextField fTextField;

    @Before
    public void show() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                fField = new ULCLookupTextField(10);
                fField.setLookupValues(Arrays.asList("Austria", "Belgium", "Australia"));
                // The smallest idle time the setter's documentation allows, well inside the 300 ms
                // that type waits.
                fField.setLazyLookupIdleTime(10);
                // Forced selection is what makes unmatched text show in the error foreground.
                fField.setForcedSelection(true);
                fField.addLookupTextFieldSelectionListener(new ILookupTextFieldSelectionListener() {
                    public void valueChanged(LookupTextFieldSelectionEvent event) {
                        fEvents.add(event.getSelectedValue());
                    }
                });
                ULCFrame frame = new ULCFrame("lookup test");
                frame.add(fField);
                frame.setVisible(true);
                for (Frame f : Frame.getFrames()) {
                    if ("lookup test".equals(f.getTitle()) && f.isShowing()) {
                        fFrame = (JFrame) f;
                    }
                }
                fTextField = (JTextField) fFrame.getContentPane().getComponent(0);
                // The field must own the focus; type waits for it before setting any text.
                fTextField.requestFocus();
            }
        });
    }

    @After
    public void dispose() {
        fFrame.dispose();
    }

    private void type(final String text) throws Exception {
        // Waits at most 100 times 20 ms, about two seconds, for the focus, and goes on without it
        // after that.
        for (int i = 0; i < 100 && !fTextField.isFocusOwner(); i++) {
            Thread.sleep(20);
        }
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                fTextField.setText(text);
            }
        });
        // the client waits the idle time, then asks the server on the event thread
        Thread.sleep(300);
        // An empty task queued behind the client's request, so the server's answer has been
        // handled when type returns.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
    }

    /**
     * Takes the first showing JWindow as the popup, whose content pane is a scroll pane around the
     * list; returns null when none is showing.
     */
    private static JList lookupList() {
        for (Window window : Window.getWindows()) {
            if (window instanceof JWindow && window.isShowing()) {
                return (JList) ((JScrollPane) ((JWindow) window).getContentPane()).getViewport().getView();
            }
        }
        return null;
    }

    /**
     * Copies the model's elements into a list so they can be compared with an expected list.
     */
    private static List<Object> entries(JList list) {
        List<Object> entries = new ArrayList<Object>();
        ListModel model = list.getModel();
        for (int i = 0; i < model.getSize(); i++) {
            entries.add(model.getElementAt(i));
        }
        return entries;
    }

    @Test
    public void typingShowsMatchesAndChoiceReachesServer() throws Exception {
        // Matching ignores case and keeps the order of the lookup values, so "au" gives Austria,
        // then Australia, and leaves out Belgium.
        type("au");
        final JList list = lookupList();
        assertEquals(Arrays.<Object>asList("Austria", "Australia"), entries(list));
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Selects the second row and accepts it through the field's own action, as a key
                // binding would.
                list.setSelectedIndex(1);
                fTextField.getActionMap().get("accept-value").actionPerformed(null);
            }
        });
        // Lets the events queued by the accept run before the server side is checked.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        assertEquals(Arrays.asList("Australia"), fEvents);
        assertEquals("Australia", fField.getSelectedValue());
        assertEquals("Australia", fField.getText());
        // Accepting also closes the popup.
        assertTrue(lookupList() == null);
    }

    @Test
    public void typedFirstChoiceWithoutSelectedRowReachesServer() throws Exception {
        // The text equals the only match; with the list selection cleared, accepting and moving on
        // must still deliver Belgium.
        type("Belgium");
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                lookupList().clearSelection();
                fTextField.getActionMap().get("accept-value-tab-next").actionPerformed(null);
            }
        });
        assertEquals(Arrays.asList("Belgium"), fEvents);
    }

    @Test
    public void forcedSelectionShowsTextWithoutMatchInErrorForeground() throws Exception {
        // No value starts with "x", so no popup appears and the text takes the field's default
        // error foreground, red.
        type("x");
        assertTrue(lookupList() == null);
        assertEquals(new Color(255, 0, 0).getRGB(), fTextField.getForeground().getRGB());
    }

    @Test
    public void lookupEndsWithEllipsisBeyondMaximum() {
        // MAX_CHOICES + 1 values, one more than may be listed.
        List<String> values = new ArrayList<String>();
        for (int i = 0; i <= ULCLookupTextField.MAX_CHOICES; i++) {
            values.add("v" + i);
        }
        fField.setLookupValues(values);
        // Upper-case "V" still matches "v0" to "v100" because both sides are lower-cased. The
        // first MAX_CHOICES values come back in order, and the last match is replaced by the
        // ellipsis, giving MAX_CHOICES + 1 entries.
        List<String> choices = fField.lookup("V");
        assertEquals(ULCLookupTextField.MAX_CHOICES + 1, choices.size());
        assertEquals("...", choices.get(ULCLookupTextField.MAX_CHOICES));
        assertEquals(values.subList(0, ULCLookupTextField.MAX_CHOICES), choices.subList(0, ULCLookupTextField.MAX_CHOICES));
    }
}
