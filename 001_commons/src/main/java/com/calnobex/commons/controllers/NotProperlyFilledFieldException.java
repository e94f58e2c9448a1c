/*
 * Checked exception that carries a message key and the input component it concerns. The component
 * is transient, so it is null after deserialization.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.util.StringKey;

import javax.swing.JComponent;

public class NotProperlyFilledFieldException extends Exception {
	private final StringKey messageID;
	private final transient JComponent component;

	public NotProperlyFilledFieldException(StringKey messageID, JComponent component) {
		this.messageID = messageID;
		this.component = component;
	}

	public StringKey getMessageID() {
		return messageID;
	}

	public JComponent getComponent() {
		return component;
	}
}
