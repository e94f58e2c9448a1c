/*
 * LocalizedMenuBar accepts only LocalizedTopMenu menus when assertions are enabled, and it stores
 * an active flag that only this class sets and reads.
 */
package com.calnobex.commons.gui.locale;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

public class LocalizedMenuBar extends JMenuBar {
	private boolean active;

	public JMenu add(JMenu menu) {
		assert(menu instanceof LocalizedTopMenu);
		
		return super.add(menu);
	}

	public boolean isActive() {
		return active;
	}
	
	public void setActive(boolean active) {
		this.active = active;
	}

}
