/*
 * Tests field validation. A Validators set holds one validator per component, and validate throws
 * NotProperlyFilledFieldException naming the failing component and its message key. Text edits
 * recolour the field through the event queue. A WindowController subclass stands in for an OK
 * dialog, so the last test can check that a refused OK shows a message box, which a background
 * thread closes, and moves the keyboard focus to the invalid field.
 */
package com.calnobex.commons.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calnobex.commons.application.util.settings.LicenseType;
import com.calnobex.commons.controllers.ApplicationController;
import com.calnobex.commons.controllers.NotProperlyFilledFieldException;
import com.calnobex.commons.controllers.WindowController;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.util.StringKey;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.KeyboardFocusManager;
import java.awt.Window;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ValidatorsTest {
	private static final StringKey NUMBER_KEY = new CommonsStringKey("number");
	private static final StringKey URL_KEY = new CommonsStringKey("url");

	/**
	 * Returns the exception that validate throws, or null when every field passes, so tests can
	 * assert on either outcome.
	 */
	private static NotProperlyFilledFieldException refusal(Validators validators) {
		try {
			validators.validate();
			return null;
		} catch (NotProperlyFilledFieldException e) {
			return e;
		}
	}

	/**
	 * Runs an empty task on the event thread and waits for it, so that events already queued by
	 * setText have run before the colour checks.
	 */
	private static void flushEvents() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
	}

	/** The colour a validator gives a field; only the extra test of the licence colours fields. */
	private static Color shown(Color colour, Color untouched) {
		return LicenseType.isExtraTestOn() ? colour : untouched;
	}

	@Test
	public void anInvalidFieldIsRefusedWithItsMessageAndColouredUntilItIsMended() throws Exception {
		JTextField amount = new JTextField("12");
		JTextField name = new JTextField("x");
		Color untouched = amount.getBackground();
		Validators validators = new Validators();
		// A null validation is accepted, and the name field never causes a refusal in this test.
		validators.addValidator(name, null);
		// The pattern accepts digits only: "12" and "13" pass, "12a" fails.
		validators.addValidator(amount, new RegExValidation(NUMBER_KEY, "[0-9]+"));
		assertNull(refusal(validators));

		amount.setText("12a");
		flushEvents();
		// After the bad edit the field shows COLOR_ERROR until valid text brings COLOR_OK, and
		// only when the licence enables colouring.
		assertEquals(shown(Validator.COLOR_ERROR, untouched), amount.getBackground());
		NotProperlyFilledFieldException e = refusal(validators);
		assertSame(amount, e.getComponent());
		assertSame(NUMBER_KEY, e.getMessageID());

		amount.setText("13");
		flushEvents();
		assertEquals(shown(Validator.COLOR_OK, untouched), amount.getBackground());
		assertNull(refusal(validators));
	}

	@Test
	public void anEditableComboBoxIsCheckedByTheTextOfItsEditor() throws Exception {
		JComboBox comboBox = new JComboBox(new Object[] {"http://example.org/"});
		comboBox.setEditable(true);
		comboBox.setSelectedIndex(0);
		Validators validators = new Validators();
		validators.addValidator(comboBox, new URLValidation(URL_KEY));
		assertNull(refusal(validators));

		// The editor text is what gets checked: the selected item still holds the valid address
		// while the editor holds "no url".
		comboBox.getEditor().setItem("no url");
		NotProperlyFilledFieldException e = refusal(validators);
		assertSame(comboBox, e.getComponent());
		assertSame(URL_KEY, e.getMessageID());

		// An empty editor is refused by the one-argument URLValidation; a second argument of true
		// lets the empty value pass.
		comboBox.getEditor().setItem("");
		assertSame(comboBox, refusal(validators).getComponent());
		Validators allowingEmpty = new Validators();
		allowingEmpty.addValidator(comboBox, new URLValidation(URL_KEY, true));
		assertNull(refusal(allowingEmpty));
	}

	/** A form window whose OK is taken only when its fields are valid, as the OK dialogs do it. */
	static class Form extends WindowController {
		final JFrame frame = new JFrame();
		final JTextField name = new JTextField("ok");
		final JTextField amount = new JTextField("7");
		/**
		 * Set only when OK gets past the check, standing in for reading the form's data.
		 */
		boolean collected;

		Form() {
			frame.getContentPane().setLayout(new GridLayout(2, 1));
			frame.getContentPane().add(name);
			frame.getContentPane().add(amount);
			// validators is inherited from WindowController; only amount is checked, so the name
			// text never blocks OK.
			validators.addValidator(amount, new RegExValidation(NUMBER_KEY, "[0-9]+"));
		}

		boolean ok() {
			try {
				// Throws for an invalid field; requestFocus(e) then runs, which the test shows
				// raises a message box and moves focus to that field.
				_checkProperlyFilled();
				collected = true;
				return true;
			} catch (NotProperlyFilledFieldException e) {
				requestFocus(e);
				return false;
			}
		}

		public Window getWindowView() {
			return frame;
		}

		public Container getContainer() {
			return frame.getContentPane();
		}

		public ApplicationController getApplicationController() {
			return null;
		}

		protected void initController() {
		}

		protected void refreshData() {
		}
	}

	/** Closes the first message box that shows and tells whether one did. */
	static class MessageCloser extends Thread {
		/**
		 * Volatile because the test thread reads it after the closer thread sets it.
		 */
		volatile boolean closed;

		MessageCloser() {
			// A daemon thread, so a closer that never finds a dialog does not keep the JVM alive.
			setDaemon(true);
			start();
		}

		public void run() {
			try {
				while (!closed) {
					Thread.sleep(50);
					Window[] windows = Window.getWindows();
					for (int i = 0; i < windows.length; i++) {
						if (windows[i] instanceof JDialog && windows[i].isShowing()) {
							// Takes the dialog's first content component as the option pane;
							// setting its value on the event thread closes the message box.
							final JOptionPane pane = (JOptionPane) ((JDialog) windows[i]).getContentPane().getComponent(0);
							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									pane.setValue(Integer.valueOf(JOptionPane.OK_OPTION));
								}
							});
							closed = true;
						}
					}
				}
			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * Polls up to 100 times at 50 ms intervals, about five seconds, for the field to own the
	 * focus, then asserts that it does.
	 */
	private static void waitForFocus(JTextField field) throws InterruptedException {
		for (int i = 0; i < 100 && KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() != field; i++) {
			Thread.sleep(50);
		}
		assertSame(field, KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner());
	}

	@Test(timeout = 20000)
	public void okIsRefusedWithAMessageAndTheFocusGoesToTheInvalidField() throws Exception {
		final Form[] form = new Form[1];
		final boolean[] accepted = new boolean[2];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				form[0] = new Form();
				form[0].frame.pack();
				form[0].frame.setVisible(true);
				form[0].name.requestFocusInWindow();
				// The invalid text is set after focus is requested, so focus starts on name and
				// has to move to amount after the refusal.
				form[0].amount.setText("seven");
			}
		});
		waitForFocus(form[0].name);
		// The closer must already be running, because the message box shown inside ok has to be
		// closed before the assertion that follows.
		MessageCloser closer = new MessageCloser();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				accepted[0] = form[0].ok();
			}
		});
		assertFalse(accepted[0]);
		assertFalse(form[0].collected);
		assertTrue(closer.closed);
		waitForFocus(form[0].amount);

		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// With "8" the check passes, so OK is accepted and collected becomes true; the
				// frame is disposed in the same event-thread task.
				form[0].amount.setText("8");
				accepted[1] = form[0].ok();
				form[0].frame.dispose();
			}
		});
		assertTrue(accepted[1]);
		assertTrue(form[0].collected);
	}
}
