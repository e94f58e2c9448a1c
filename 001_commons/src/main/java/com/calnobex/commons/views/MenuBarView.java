package com.calnobex.commons.views;

import com.calnobex.commons.gui.locale.LocalizedMenuBar;

import javax.swing.JMenuBar;

/**
 * The menu bar of a window; its menus are put in by subclasses.
 */
public class MenuBarView {
	/**
	 * Made once, so getMenuBar always returns the same instance.
	 */
	private final LocalizedMenuBar menuBar = new LocalizedMenuBar();

	public JMenuBar getMenuBar() {
		return menuBar;
	}

	public void setActive(boolean active) {
		menuBar.setActive(active);
	}
}
