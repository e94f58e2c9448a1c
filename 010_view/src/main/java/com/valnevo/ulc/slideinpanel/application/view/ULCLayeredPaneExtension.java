/*
 * Layered pane whose children can carry array constraints in one of two forms: a layer, position
 * code and border for a sliding panel, or a layer with x, y, width and height. Array constraints
 * skip the base class's index conversion and layer lookup, and the layer is read from the first
 * slot. Any other constraint falls through to the base behaviour.
 */
package com.valnevo.ulc.slideinpanel.application.view;

import com.ulcjava.base.application.ULCComponent;
import com.ulcjava.base.application.ULCLayeredPane;
import com.ulcjava.base.shared.internal.Anything;

public class ULCLayeredPaneExtension extends ULCLayeredPane {
	protected String typeString() {
		return "com.valnevo.ulc.slideinpanel.view.UILayeredPaneExtension";
	}
	
	public ULCComponent addSlideIn(ULCAnimatedPane component, int layer, int position, int border) {
		final Object[] constraints = new Object[] { layer, position, border };
		return super.addImpl(component, constraints);
	}
		
	public ULCComponent add(ULCComponent component, int layer) {
		// Covers the whole pane, with x and y 0 and width and height 1.
		return add(component, layer, 0f, 0f, 1f, 1f);
	}
	
	public ULCComponent add(ULCComponent component, int layer, Number x, Number y, Number width, Number height) {
		final Object[] constraints = new Object[] { layer, x, y, width, height };
		return super.addImpl(component, constraints);
	}

	
	@Override
	protected int convertToIndex(Object constraints) {
		if (!(constraints instanceof Object[])) {
			return super.convertToIndex(constraints);
		}
		// Every array-constrained child maps to index 0.
		return 0;
	}
	
	@Override
	public int getLayer(ULCComponent component) {
		Object constraints = getConstraintsImpl(component);
		if(!(constraints instanceof Object[])) {
			return super.getLayer(component);
		}
		Object[] cons = (Object[])constraints;
		// Slot 0 holds the layer in both constraint forms, boxed from the int argument.
		return (Integer)cons[0];
	}
			
	@Override
	protected Anything internalConvertFromConstraints(ULCComponent component, Object constraints) {
		if (!(constraints instanceof Object[])) {
			return super.internalConvertFromConstraints(component, constraints);
		}
		return defaultInternalConvertFromConstraints(constraints);
	}
	
	/**
	 * Counts through getLayer, so children added in either array form, or with ordinary
	 * constraints, are all counted.
	 */
	public int getComponentCountInLayer(int layer) {
		int result = 0;
		ULCComponent[] components = getComponents();
		for (int i = 0; i < components.length; i++) {
			if(getLayer(components[i]) == layer) {
				result++;
			}
		}
		return result;
	}
}
