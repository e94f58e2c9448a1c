/*
 * Drives the three-state check box through synthetic mouse presses, its button model and its key
 * action. It checks the state order not selected, selected, don't care and back again, and how
 * each state shows in the model's selected and armed flags.
 */
package com.calnobex.commons.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class TristateCheckBoxTest {

    /**
     * A press followed by a release at (1,1) with the first button; the release is what completes
     * the click for a Swing button.
     */
    private static void press(TristateCheckBox box) {
        box.dispatchEvent(new MouseEvent(box, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
        box.dispatchEvent(new MouseEvent(box, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    public void clicksCycleThroughTheThreeStates() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            TristateCheckBox box = new TristateCheckBox("t", StateCheckBox.NOT_SELECTED);
            assertFalse(box.isSelected());
            press(box);
            assertSame(StateCheckBox.SELECTED, box.getState());
            assertTrue(box.isSelected());
            press(box);
            assertSame(StateCheckBox.DONT_CARE, box.getState());
            // In don't care the model is left armed, whereas setSelected(true) in the next test
            // leaves it unarmed.
            assertTrue(box.getModel().isArmed());
            press(box);
            assertSame(StateCheckBox.NOT_SELECTED, box.getState());
            assertFalse(box.isSelected());
        });
    }

    @Test
    public void startsInDontCareAndTakesSelection() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            TristateCheckBox box = new TristateCheckBox();
            assertSame(StateCheckBox.DONT_CARE, box.getState());
            box.setSelected(true);
            assertSame(StateCheckBox.SELECTED, box.getState());
            // Selecting through the model gives SELECTED without arming the model.
            assertFalse(box.getModel().isArmed());
            box.getModel().setArmed(true); // the UI may not arm it
            // Arming the model from outside does not turn a selected box into don't care.
            assertSame(StateCheckBox.SELECTED, box.getState());
        });
    }

    @Test
    public void stateKeyActionAdvancesAndFires() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            TristateCheckBox box = new TristateCheckBox("t", StateCheckBox.SELECTED);
            int[] fired = new int[1];
            box.addActionListener(e -> fired[0]++);
            // Called with a null event, the action still advances the box given to its constructor
            // and fires the box's action listeners exactly once.
            new TristateCheckBoxAction(box).actionPerformed(null);
            assertSame(StateCheckBox.DONT_CARE, box.getState());
            assertEquals(1, fired[0]);
        });
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownStateHasNoNext() {
        // null is no known state, so it has no successor and the call throws.
        TristateCheckBox.sGetNextState(null);
    }
}
