package com.calnobex.commons.bind;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/** The text of a text component; a change of its document is reported after the edit. */
public class DocumentLostValueModel extends TextComponentValueModel implements DocumentListener {

	public DocumentLostValueModel(JTextComponent textComponent) {
		super(textComponent);
	}

	/**
	 * Listens on the document the component holds at attach time.
	 */
	protected void addValueChangeListener() {
		textComponent.getDocument().addDocumentListener(this);
	}

	protected void removeValueChangeListener() {
		textComponent.getDocument().removeDocumentListener(this);
	}

	/**
	 * All three kinds of document event are handled the same way.
	 */
	public void insertUpdate(DocumentEvent e) {
		checkTextChanged();
	}

	public void removeUpdate(DocumentEvent e) {
		checkTextChanged();
	}

	public void changedUpdate(DocumentEvent e) {
		checkTextChanged();
	}
}
