package com.calnobex.commons.views;

import com.calnobex.commons.gui.locale.LocalizedPanel;

/**
 * The view of a lay-in: a small panel laid into another view, e.g. over a table.
 */
public class LayinView extends LocalizedPanel {
	/**
	 * Needs no setup; the panel's default layout applies.
	 */
	public LayinView() {
	}
}
