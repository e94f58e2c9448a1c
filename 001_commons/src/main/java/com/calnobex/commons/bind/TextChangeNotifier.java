/*
 * Runnable queued on the event dispatch thread that fires a text change from the model's last
 * recorded value to the captured value, then records that value.
 */
package com.calnobex.commons.bind;

class TextChangeNotifier implements Runnable {
	private final Object value;
	private final TextComponentValueModel model;
	private static final String propertyName = "".intern();

	TextChangeNotifier(TextComponentValueModel model, Object value) {
		this.model = model;
		this.value = value;
	}

	public void run() {
		model.firePropertyChange(propertyName, TextComponentValueModel.getLastValue(model), value);
		TextComponentValueModel.setLastValue(model, value);
	}
}
