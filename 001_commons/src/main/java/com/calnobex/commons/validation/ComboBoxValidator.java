/*
 * Validates the text typed into an editable combo box and colours the editor to show the result.
 * The constructor registers itself through Validator, wraps the editor's text field in a
 * DocumentLostValueModel and attaches a change listener. validate() reads the model's current
 * value and hands it, with the combo box, to the Validation. unbind() detaches the listener when
 * another validator takes over the component.
 */
package com.calnobex.commons.validation;

import com.calnobex.commons.application.util.settings.LicenseType;
import com.calnobex.commons.bind.DocumentLostValueModel;
import com.calnobex.commons.bind.ValueModel;
import com.calnobex.commons.controllers.Controller;
import com.calnobex.commons.controllers.NotProperlyFilledFieldException;

import java.beans.PropertyChangeListener;

import javax.swing.JComboBox;
import javax.swing.JTextField;

public class ComboBoxValidator extends Validator {
	private JComboBox comboBox;
	private Validation validation;
	private ValueModel valueModel;
	private PropertyChangeListener listener;
	private JTextField editorField;
	
	public ComboBoxValidator(JComboBox comboBox, Validation validation) {
		super(comboBox);
		boolean flag = Validation.flag;
		this.comboBox = comboBox;
		this.validation = validation;

        // Requires the combo box editor to use a JTextField; any other editor component makes this
        // cast throw ClassCastException.
        editorField = (JTextField) comboBox.getEditor().getEditorComponent();
		this.valueModel = new DocumentLostValueModel(editorField);
		this.listener = new ComboBoxChangeListener(this);
		
		this.valueModel.addValueChangeListener(listener);
		if (flag) {
			Controller.counter++;
		}
	}

	/* (non-Javadoc)
	 * @see com.calnobex.commons.validation.Validator#validate()
	 */
	public void validate() throws NotProperlyFilledFieldException {
		if (this.validation != null) {
            Object object = valueModel.getValue();

            try {
                this.validation.validate(comboBox, object);
            }
            catch (NotProperlyFilledFieldException e) {
                if (LicenseType.isExtraTestOn())
				    editorField.setBackground(COLOR_ERROR);
				// Rethrown after colouring so the caller still sees the failure and stops.
				throw e;
			}
		}
        if (LicenseType.isExtraTestOn())
		    editorField.setBackground(COLOR_OK);
	}
	
	/* (non-Javadoc)
	 * @see com.calnobex.commons.validation.Validator#unbind()
	 */
	protected void unbind() {
		valueModel.removeValueChangeListener(listener);
	}
}
