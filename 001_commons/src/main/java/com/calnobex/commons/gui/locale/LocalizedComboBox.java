/*
 * LocalizedComboBox is a JComboBox that holds a StringKey and swaps its default editor for a
 * LocalizedComboBoxEditor. Each convenience constructor wraps its items in a DefaultComboBoxModel.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.util.StringKey;

import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;

public class LocalizedComboBox extends JComboBox {

	private StringKey key;
	
	public LocalizedComboBox(StringKey key) {
		this(key, new DefaultComboBoxModel());
	}

	public LocalizedComboBox(StringKey key, Object[] items) {
		this(key, new DefaultComboBoxModel(items));
	}

	public LocalizedComboBox(StringKey key, Vector items) {
		this(key, new DefaultComboBoxModel(items));
	}

	public LocalizedComboBox(StringKey key, ComboBoxModel model) {
		super(model);
		this.key = key;
		// The default editor's border is read before the editor is replaced, so the new editor can
		// take it over. The cast assumes the editor component is a JComponent.
		JComponent comp = (JComponent) getEditor().getEditorComponent();

		LocalizedComboBoxEditor localizedEditor = new LocalizedComboBoxEditor(this);
		localizedEditor.setBorder( comp.getBorder() );
		setEditor( localizedEditor );
	}
	
	/**
	 * This is a static, package-level read of the key, which is set only in the constructor.
	 */
	static StringKey getKey(LocalizedComboBox box) {
		return box.key;
	}

}
