/*
 * Validates the contents of any Swing text component and marks the field's background with the
 * outcome. Construction registers the validator on the component through Validator, which unbinds
 * any earlier one, then binds a DocumentLostValueModel and a change listener to the component.
 * validate() passes the model value to the Validation, and unbind() removes the listener.
 */
package com.calnobex.commons.validation;

import com.calnobex.commons.application.util.settings.LicenseType;
import com.calnobex.commons.bind.DocumentLostValueModel;
import com.calnobex.commons.bind.TextComponentValueModel;
import com.calnobex.commons.controllers.Controller;
import com.calnobex.commons.controllers.NotProperlyFilledFieldException;

import java.beans.PropertyChangeListener;

import javax.swing.text.JTextComponent;

/**
 * This class is a concrete realisation of {@link Validator}.
 * It can validate <code>text component</code>.  
 */

public class TextComponentValidator extends Validator {
	private JTextComponent textComponent;
	private Validation validation;
	private TextComponentValueModel valueModel;
	private PropertyChangeListener listener;

	// public TextComponentValidator(JTextComponent textComponent, Validation validation) - create a new textComponent validator
	public TextComponentValidator(JTextComponent textComponent, Validation validation) {
		super(textComponent);
		boolean flag = Validation.flag;
		this.textComponent = textComponent;
		this.validation = validation;

		this.valueModel = new DocumentLostValueModel(textComponent);
		this.listener = new TextComponentChangeListener(this);
		this.valueModel.addValueChangeListener(listener);
		if (Controller.counter != 0) {
			Validation.flag = !flag;
		}
	}

	public void validate() throws NotProperlyFilledFieldException {
		if (this.validation != null) {
            Object text = valueModel.getValue();
			try {
				// The component is passed along so the Validation can attach it to the exception
				// it throws.
				this.validation.validate(textComponent, text);
			} catch (NotProperlyFilledFieldException e) {
                if (LicenseType.isExtraTestOn())
				    textComponent.setBackground(COLOR_ERROR);
				throw e;
			}
		} 
		// Reached on success or when no Validation was given, so a null validation always leaves
		// the field marked OK when the license check is on.
		if (LicenseType.isExtraTestOn())
		    textComponent.setBackground(COLOR_OK);
	}
	
	protected void unbind() {
		valueModel.removeValueChangeListener(listener);
	}
}
