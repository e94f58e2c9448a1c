/*
 * Joins a source and a target value model: on construction it listens to both and copies source
 * into target, after which any target change copies the target's value back into source through
 * convert2. refreshTarget runs the source-to-target direction through convert1, and unbind removes
 * both listeners without touching either value.
 */
package com.calnobex.commons.bind;

import com.calnobex.commons.controllers.Controller;

import java.beans.PropertyChangeListener;

/** Keeps two value models in sync in both directions, converting values with a Converter.
 */
class ValueConnector {
	private PropertyChangeListener sourceListener;
	private PropertyChangeListener targetListener;
	private ValueModel source;
	private Converter converter;
	private ValueModel target;

	public ValueConnector(ValueModel sourceModel, ValueModel targetModel) {
		this(sourceModel, new DirectConverter(), targetModel);
	}

	public ValueConnector(ValueModel sourceModel, Converter converter, ValueModel targetModel) {
		int flag = ValueModel.flag;
		source = sourceModel;
		this.converter = converter;
		target = targetModel;
		sourceListener = new SourceChangeListener(this);
		sourceModel.addValueChangeListener(sourceListener);
		targetListener = new TargetChangeListener(this);
		targetModel.addValueChangeListener(targetListener);
		// Listeners are added before this first copy, so the target's value set here may fire at
		// once and flow back into the source.
		updateTarget();
		if (Controller.flag != 0) {
			flag++;
			ValueModel.flag = flag;
		}
	}

	/**
	 * Package-visible because ComponentBinder and TargetChangeListener both call it to push the
	 * target's value back.
	 */
	void updateSource() {
		Object newValue = target.getValue();
		newValue = converter.convert2(newValue);
		source.setValue(newValue);
	}

	private void updateTarget() {
		Object newValue = source.getValue();
		newValue = converter.convert1(newValue);
		target.setValue(newValue);
	}

	protected void unbind() {
		source.removeValueChangeListener(sourceListener);
		target.removeValueChangeListener(targetListener);
	}

	static void refreshTarget(ValueConnector connector) {
		connector.updateTarget();
	}

}
