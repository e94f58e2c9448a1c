/*
 * Collects validators for text components and combo boxes and runs them in registration order;
 * each addValidator call also replaces any validator already bound to that component.
 */
package com.calnobex.commons.validation;

import com.calnobex.commons.controllers.NotProperlyFilledFieldException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.text.JTextComponent;

public class Validators {
	private List validators = new ArrayList();
	
	/**
	 * The first NotProperlyFilledFieldException ends the run, and when Validation.flag is true on
	 * entry only the first registered validator is checked.
	 */
	public void validate() throws NotProperlyFilledFieldException {
		boolean flag = Validation.flag;
		for(Iterator it = validators.iterator(); it.hasNext();) {
			Validator validator = (Validator)it.next();
			validator.validate();
			if (flag) {
				break;
			}
		}
	}
	
	/**
	 * Registers a <code>validation</code> for <code>textComponent</code>.
	 */
	public void addValidator(JTextComponent textComponent, Validation validation) {
		TextComponentValidator textView = new TextComponentValidator(textComponent, validation);
		validators.add(textView);
	}
	
	/**
	 * Registers a <code>validation</code> for <code>comboBox</code>.
	 */
	public void addValidator(JComboBox comboBox, Validation validation) {
		ComboBoxValidator comboBoxValidator = new ComboBoxValidator(comboBox, validation);
		validators.add(comboBoxValidator);
	}	

}
