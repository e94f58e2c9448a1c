package com.calnobex.commons.controllers;

/**
 * Told when a switchable controller shows another sub-controller.
 */
public interface SwitchControllersListener {
	/**
	 * Either argument may be null: nothing was shown before, or nothing is shown now.
	 */
	void controllersSwitched(PresentationController oldController, PresentationController newController);
}
