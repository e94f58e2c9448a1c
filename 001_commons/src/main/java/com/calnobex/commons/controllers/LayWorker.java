package com.calnobex.commons.controllers;

/**
 * Puts a child controller's view into its parent's view.
 */
public abstract class LayWorker {
	/**
	 * Called only after the parent's view has been created.
	 */
	public abstract void add(Controller parent, PresentationController child);
}
