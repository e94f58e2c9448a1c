package com.calnobex.commons.gui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * The document of one part of an IPTextField: takes digits only.
 */
class IPFieldDocument extends PlainDocument {

	/** The argument is unused (callers pass null). */
	IPFieldDocument(Object unused) {
	}

	public void insertString(int offset, String s, AttributeSet attributes) throws BadLocationException {
		// All or nothing: one non-digit rejects the whole insertion, so pasting "12a" inserts
		// nothing.
		for (int i = 0; i < s.length(); i++) {
			if (!Character.isDigit(s.charAt(i))) {
				return;
			}
		}
		super.insertString(offset, s, attributes);
	}
}
