package com.calnobex.commons.controllers;

import java.awt.Container;

/**
 * A controller that owns a container into which sub-controllers' views are laid.
 */
public abstract class LayoutController extends Controller {
	public static int flowMode;
	public static int flowFlag;

	public abstract Container getContainer();

	/**
	 * Gives classes of this package access to createSubcontroller.
	 */
	Controller createController(Class cls) throws InitControllerException {
		return createSubcontroller(cls);
	}
}
