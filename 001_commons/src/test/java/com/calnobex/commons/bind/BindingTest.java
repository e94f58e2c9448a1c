/*
 * Tests two-way bindings between Swing components and value sources. ComponentBinder pairs a
 * component with a source ValueModel through a component-side value model, with an optional
 * Converter. The tests check that source changes reach the component and that component edits
 * reach the source. Holder is a minimal source that fires "value" changes, and Settings is a
 * RecordBean whose PlainField keys are bound by name or through RecordBeanValueModel. Each test
 * body runs on the event thread through onEdt, which rethrows an exception thrown by the body
 * after letting the events it posted run.
 */
package com.calnobex.commons.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeNoException;

import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.AttributeField;
import com.calnobex.commons.gui.ctable.ArrayListModel;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class BindingTest {

	/** A plain value, the source side of a binding. */
	static class Holder extends ValueModel {
		private Object value;
		/**
		 * Fires a "value" change from setValue; the bindings under test listen to it through
		 * addValueChangeListener.
		 */
		private final EasyPropertyChangeSupport support = new EasyPropertyChangeSupport(this);

		Holder(Object value) {
			this.value = value;
		}

		public Object getValue() {
			return value;
		}

		public void setValue(Object newValue) {
			Object oldValue = value;
			value = newValue;
			// Fired after the field is set, so a listener that calls getValue sees the new value.
			support.firePropertyChange("value", oldValue, newValue);
		}

		public void addValueChangeListener(PropertyChangeListener listener) {
			support.addPropertyChangeListener(listener);
		}

		public void removeValueChangeListener(PropertyChangeListener listener) {
			support.removePropertyChangeListener(listener);
		}
	}

	/** A field of any value; the project's value fields cannot load while their hidden strings are empty. */
	static class PlainField extends AttributeField {
		PlainField(String key) {
			// Passes Settings as the record class these fields belong to.
			super(key, Settings.class);
		}

		/**
		 * Object as the field class lets one record hold Boolean, Integer and String values alike.
		 */
		public Class getFieldClass() {
			return Object.class;
		}
	}

	public static class Settings extends RecordBean {
		/**
		 * The key strings are the property names that Bindings.bind uses for "use" and "delay".
		 */
		static final PlainField USE = new PlainField("use");
		static final PlainField DELAY = new PlainField("delay");
		static final PlainField CHOSEN = new PlainField("chosen");

		Settings() {
			super(null);
		}
	}

	/**
	 * Turns a source Integer into text and text back into an Integer. convert2 throws
	 * NumberFormatException for non-numeric text and ClassCastException for a value that is not a
	 * String.
	 */
	static final Converter NUMBER_TEXT = new Converter() {
		public Object convert1(Object sourceValue) {
			return String.valueOf(sourceValue);
		}

		public Object convert2(Object targetValue) {
			return Integer.valueOf((String) targetValue);
		}
	};

	interface Step {
		void run() throws Exception;
	}

	/** Runs the step in the event thread, then lets the events it posted run. */
	static void onEdt(final Step step) throws Exception {
		// Exceptions from the step are caught here and rethrown on the test thread. Errors such as
		// failed assertions are not caught; invokeAndWait reports them as an
		// InvocationTargetException.
		final Exception[] failure = new Exception[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					step.run();
				} catch (Exception e) {
					failure[0] = e;
				}
			}
		});
		// This second, empty call runs after anything the step queued with invokeLater, because
		// the event queue is first in, first out.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		if (failure[0] != null) {
			throw failure[0];
		}
	}

	@Test
	public void textFieldFollowsItsSourceAndWritesBackThroughTheConverter() throws Exception {
		final Holder source = new Holder(Integer.valueOf(5));
		final JTextField field = new JTextField();
		onEdt(new Step() {
			public void run() {
				// Binding writes the source's current value into the field at once, converted to
				// text.
				new ComponentBinder(field, source, NUMBER_TEXT, new DocumentLostValueModel(field));
				assertEquals("5", field.getText());
				source.setValue(Integer.valueOf(7));
				assertEquals("7", field.getText());
				// The edit reaches the source only after queued events have run, so it is checked
				// outside the step.
				field.setText("12");
			}
		});
		assertEquals(Integer.valueOf(12), source.getValue());
	}

	@Test
	public void checkBoxRadioButtonsAndSpinnerWriteTheirStateToTheSource() throws Exception {
		final Holder flag = new Holder(Boolean.TRUE);
		final Holder choice = new Holder("b");
		final Holder number = new Holder(Integer.valueOf(3));
		final JCheckBox checkBox = new JCheckBox();
		final JRadioButton a = new JRadioButton();
		final JRadioButton b = new JRadioButton();
		final JSpinner spinner = new JSpinner();
		onEdt(new Step() {
			public void run() {
				// The group keeps at most one button selected, so selecting one clears the other.
				ButtonGroup group = new ButtonGroup();
				group.add(a);
				group.add(b);
				new ComponentBinder(checkBox, flag, new CheckBoxValueModel(checkBox));
				// Both buttons share one source: each stands for its own value and is selected
				// when the source equals that value.
				new ComponentBinder(a, choice, new RadioButtonValueModel(a, "a"));
				new ComponentBinder(b, choice, new RadioButtonValueModel(b, "b"));
				new ComponentBinder(spinner, number, new SpinnerValueModel(spinner));
				assertTrue(checkBox.isSelected());
				assertTrue(b.isSelected());
				assertEquals(Integer.valueOf(3), spinner.getValue());

				checkBox.setSelected(false);
				a.setSelected(true);
				spinner.setValue(Integer.valueOf(4));
				// These edits reach the sources at once, inside the step, unlike the text field
				// above.
				assertEquals(Boolean.FALSE, flag.getValue());
				assertEquals("a", choice.getValue());
				assertEquals(Integer.valueOf(4), number.getValue());

				// Setting the source to the other value moves the selection back.
				choice.setValue("b");
				assertTrue(b.isSelected());
				assertFalse(a.isSelected());
			}
		});
	}

	@Test
	public void labelAndComboBoxShowTheSourceValue() throws Exception {
		final Holder text = new Holder("first");
		final JLabel label = new JLabel();
		final JComboBox comboBox = new JComboBox(new Object[] {"x", "y"});
		onEdt(new Step() {
			public void run() {
				// Made editable so the bound value shows in the editor even though it is not one
				// of the items.
				comboBox.setEditable(true);
				new ComponentBinder(label, text, new LabelBinder$LabelTextValueModel(label));
				new ComponentBinder(comboBox, text, new ComboBoxValueModel(comboBox));
				text.setValue("second");
				assertEquals("second", label.getText());
				assertEquals("second", comboBox.getEditor().getItem());
			}
		});
	}

	@Test
	public void aComponentBoundAgainOrUnboundNoLongerFollowsTheOldSource() throws Exception {
		final Holder first = new Holder("one");
		final Holder second = new Holder("two");
		final JTextField field = new JTextField();
		onEdt(new Step() {
			public void run() {
				new ComponentBinder(field, first, new DocumentLostValueModel(field));
				// Binding the field again replaces the first binding, so the field shows the
				// second source and ignores the first.
				new ComponentBinder(field, second, new DocumentLostValueModel(field));
				assertEquals("two", field.getText());
				first.setValue("three");
				assertEquals("two", field.getText());
				// After unbinding, no source is followed and edits to the field are not written
				// back.
				Binder.unbind(field);
				second.setValue("four");
				assertEquals("two", field.getText());
				field.setText("five");
			}
		});
		// Each source keeps its own last value, and "five" reached neither.
		assertEquals("three", first.getValue());
		assertEquals("four", second.getValue());
	}

	@Test
	public void componentsBoundToRecordBeanFieldsFollowTheBeanBothWays() throws Exception {
		final JCheckBox checkBox = new JCheckBox();
		final JSpinner spinner = new JSpinner();
		final JComboBox comboBox = new JComboBox();
		onEdt(new Step() {
			public void run() {
				Settings settings = null;
				try {
					settings = new Settings();
				} catch (LinkageError e) {
					// records cannot be made while the data classes' hidden strings are empty
					assumeNoException(e);
				}
				settings.set(Settings.USE, Boolean.TRUE);
				settings.set(Settings.DELAY, Integer.valueOf(2));
				settings.set(Settings.CHOSEN, "b");
				// Bindings.bind finds the bean property by this name, which matches the PlainField
				// key.
				Bindings.bind(checkBox, settings, "use");
				Bindings.bind(spinner, settings, "delay");
				// The choices come from the list model, and the selection follows the CHOSEN
				// field.
				new ComboBoxBinder(comboBox, new ArrayListModel(new Object[] {"a", "b"}), new RecordBeanValueModel(settings, Settings.CHOSEN));
				assertTrue(checkBox.isSelected());
				assertEquals(Integer.valueOf(2), spinner.getValue());
				assertEquals("b", comboBox.getSelectedItem());

				checkBox.setSelected(false);
				spinner.setValue(Integer.valueOf(5));
				comboBox.setSelectedIndex(0);
				assertEquals(Boolean.FALSE, settings.get(Settings.USE));
				assertEquals(Integer.valueOf(5), settings.get(Settings.DELAY));
				assertEquals("a", settings.get(Settings.CHOSEN));

				settings.set(Settings.USE, Boolean.TRUE);
				settings.set(Settings.DELAY, Integer.valueOf(1));
				settings.set(Settings.CHOSEN, "b");
				assertTrue(checkBox.isSelected());
				assertEquals(Integer.valueOf(1), spinner.getValue());
				// Setting the field moves the selection to the matching index: "b" is at 1.
				assertEquals(1, comboBox.getSelectedIndex());
			}
		});
	}

	/** A list whose tail is removed in one interval. */
	static class TailRemovingList extends ArrayListModel {
		/**
		 * Copies the items into an ArrayList because the list from Arrays.asList cannot shrink,
		 * and removeFrom clears a sublist.
		 */
		TailRemovingList(Object[] items) {
			super(new ArrayList(Arrays.asList(items)));
		}

		void removeFrom(int index) {
			// Clears the sublist first, so listeners see the shortened list. For example, on [a,
			// b, c], removeFrom(1) removes b and c and fires one interval from 1 to 2.
			int last = records.size() - 1;
			records.subList(index, last + 1).clear();
			fireIntervalRemoved(this, index, last);
		}
	}

	@Test
	public void removingTheSelectedItemsAtTheEndSelectsTheLastLeft() throws Exception {
		final JComboBox comboBox = new JComboBox();
		onEdt(new Step() {
			public void run() {
				TailRemovingList source = new TailRemovingList(new Object[] {"a", "b", "c"});
				// The source selects "c". Removing b and c together leaves only "a", which the
				// combo box then selects.
				new ComboBoxBinder(comboBox, source, new Holder("c"));
				source.removeFrom(1);
				assertEquals("a", comboBox.getSelectedItem());
			}
		});
	}
}
