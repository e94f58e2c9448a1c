/*
 * Layout controller tied to a window: gaining focus activates it and losing focus deactivates it.
 */
package com.calnobex.commons.controllers;

import java.awt.Window;

public abstract class WindowController extends LayoutController {
	public abstract Window getWindowView();

	public WindowController getWindowController() {
		return this;
	}

	protected void onGainedFocus() {
		activate();
	}

	protected void onLostFocus() {
		deactivate();
	}
}
