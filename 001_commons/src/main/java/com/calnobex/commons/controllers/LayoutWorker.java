/*
 * Lays a child in by its container. The parent must be a LayoutController, or the cast throws
 * ClassCastException; subclasses decide how the child container is added.
 */
package com.calnobex.commons.controllers;

import java.awt.Container;

public abstract class LayoutWorker extends LayWorker {
	public void add(Controller parent, PresentationController child) {
		add(((LayoutController) parent).getContainer(), child.getContainer());
	}

	public abstract void add(Container parent, Container component);

	public abstract void remove(Container parent, Container component);
}
