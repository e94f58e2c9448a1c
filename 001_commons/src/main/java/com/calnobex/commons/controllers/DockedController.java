package com.calnobex.commons.controllers;

/**
 * A controller whose view is a part of a docking panel.
 */
public abstract class DockedController extends PresentationController {
	/**
	 * The controller whose view fills this docked part.
	 */
	public abstract PresentationController getContentController();
}
