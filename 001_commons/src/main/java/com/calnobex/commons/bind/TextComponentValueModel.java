/*
 * Base value model over a text component's text; subclasses call checkTextChanged when the text
 * may have changed, and the event is queued to fire after the current event handling.
 */
package com.calnobex.commons.bind;

import com.calnobex.commons.util.Util;

import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

public abstract class TextComponentValueModel extends ComponentValueModel {
	protected JTextComponent textComponent;
	private Object lastValue;
	
	protected TextComponentValueModel(JTextComponent textComponent) {
		super(textComponent);
		this.textComponent = textComponent;
		lastValue = getValue();
	}
	
	public Object getValue() {
		return textComponent.getText();
	}

	public void setValue(Object text) {
		// Equal text is left alone, so the document sees no edit.
		if (!Util.equals(getValue(), text)) {
			textComponent.setText((String)text);
		}
	}

	protected void checkTextChanged() {
		// The text is read now, not when the notifier runs, so each queued event carries the text
		// as it was at this call.
		Object newValue = getValue();
		// The change is fired later on the event dispatch thread
		SwingUtilities.invokeLater(new TextChangeNotifier(this, newValue));
	}

	static Object getLastValue(TextComponentValueModel model) {
		return model.lastValue;
	}

	static Object setLastValue(TextComponentValueModel model, Object lastValue) {
		model.lastValue = lastValue;
		return lastValue;
	}
}
