/*
 * Menu entry labelled by a FontSizeOption for a delta, resizing fonts by that delta.
 */
package com.calnobex.commons.application.views;

import com.calnobex.commons.gui.locale.LocalizedMenuItem;

class FontSizeMenuItem extends LocalizedMenuItem {
	public FontSizeMenuItem(double fontSizeDelta) {
		super(new FontSizeOption(fontSizeDelta));

		addActionListener(new FontSizeChangeListener(this, fontSizeDelta));
	}
}
