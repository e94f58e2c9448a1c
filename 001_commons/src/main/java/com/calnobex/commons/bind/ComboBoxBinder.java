/*
 * Binds a combo box to a list of choices and a value model: the combo box gets a
 * ValueComboBoxModel built over both, a listener on the value model refreshes the list's data
 * listeners when the value changes, and a list listener repairs the selection when items are
 * removed. Unbinding detaches the value listener and the list's table-modified listener.
 */
package com.calnobex.commons.bind;

import com.calnobex.commons.controllers.Controller;
import com.calnobex.commons.gui.ctable.CustomizibleListModel;

import java.beans.PropertyChangeListener;

import javax.swing.JComboBox;

public class ComboBoxBinder extends Binder {

	private CustomizibleListModel listModel;
	private ValueModel valueModel;
	private PropertyChangeListener propertyListener;

	protected ComboBoxBinder(JComboBox component, CustomizibleListModel source, ValueModel target) {
		super(component);
		int flag = ValueModel.flag;
		listModel = source;
		valueModel = target;
		listModel.addTableModifiedListener();
		propertyListener = new ComboBoxRefreshListener(this, source, component);
		source.addListDataListener(new ComboBoxSelectionListener(this, component, source));
		target.addValueChangeListener(propertyListener);
		component.setModel(new ValueComboBoxModel(this, target, source));
		if (flag != 0) {
			int controllerFlag = Controller.flag;
			controllerFlag++;
			Controller.flag = controllerFlag;
		}
	}
	
	protected void unbind() {
		listModel.removeTableModifiedListener();
		valueModel.removeValueChangeListener(propertyListener);
	}
}
