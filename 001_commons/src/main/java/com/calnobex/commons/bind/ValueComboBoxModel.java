/*
 * Combo box model split across two models. Size, items and list data listeners go to the list
 * model, while the selected item is read from and written to the value model.
 */
package com.calnobex.commons.bind;

import com.calnobex.commons.gui.ctable.CustomizibleListModel;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

/** Lists the items of a list model and keeps the selected item in a value model. */
class ValueComboBoxModel implements ComboBoxModel {
	private final ValueModel valueModel;
	private final CustomizibleListModel listModel;

	ValueComboBoxModel(ComboBoxBinder binder, ValueModel valueModel, CustomizibleListModel listModel) {
		this.valueModel = valueModel;
		this.listModel = listModel;
	}

	public int getSize() {
		return listModel.getSize();
	}

	public Object getElementAt(int index) {
		return listModel.getElementAt(index);
	}

	public void addListDataListener(ListDataListener listener) {
		listModel.addListDataListener(listener);
	}

	public void removeListDataListener(ListDataListener listener) {
		listModel.removeListDataListener(listener);
	}

	public Object getSelectedItem() {
		// The selection is not stored here; it is whatever the value model holds, even a value
		// that is not in the list.
		return valueModel.getValue();
	}

	public void setSelectedItem(Object item) {
		valueModel.setValue(item);
	}
}
