/*
 * Layout worker that adds a child container with one fixed constraints object, for example a
 * BorderLayout position, and removes it without one.
 */
package com.calnobex.commons.controllers;

import java.awt.Container;

public class ConstraintsLayoutWorker extends LayoutWorker {
	private final Object constraints;

	public ConstraintsLayoutWorker(Object constraints) {
		this.constraints = constraints;
	}

	public void add(Container parent, Container component) {
		parent.add(component, constraints);
	}

	public void remove(Container parent, Container component) {
		parent.remove(component);
	}
}
