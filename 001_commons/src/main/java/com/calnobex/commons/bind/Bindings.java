/*
 * Static helpers that connect Swing components to record bean fields. Each bind call builds a
 * value model for the bean field and gives it, together with a model of the component, to a new
 * binder. Check boxes and spinners find the field by its key, while combo boxes take a Field and a
 * record list for their items.
 */
package com.calnobex.commons.bind;

import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.data.field.AttributeField;
import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.gui.ctable.RecordListModel;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JSpinner;

/** Binds components to fields of record beans. */
public class Bindings {

	private Bindings() {
	}

	public static void bind(JCheckBox checkBox, RecordBean bean, String fieldKey) {
		new ComponentBinder(checkBox, createValueModel(bean, fieldKey), new CheckBoxValueModel(checkBox));
	}

	public static void bind(JSpinner spinner, RecordBean bean, String fieldKey) {
		new ComponentBinder(spinner, createValueModel(bean, fieldKey), new SpinnerValueModel(spinner));
	}

	public static void bind(JComboBox comboBox, RecordList list, RecordBean bean, Field field) {
		new ComboBoxBinder(comboBox, new RecordListModel(list), new RecordBeanValueModel(bean, field));
	}

	private static ValueModel createValueModel(RecordBean bean, String fieldKey) {
		// The key is looked up on the bean's runtime class, not on a declared type.
		return new RecordBeanValueModel(bean, AttributeField.getField(bean.getClass(), fieldKey));
	}
}
