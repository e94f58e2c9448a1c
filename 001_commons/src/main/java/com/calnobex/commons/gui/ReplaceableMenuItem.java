package com.calnobex.commons.gui;

import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.gui.locale.LocalizedLabel;
import com.calnobex.commons.gui.locale.LocalizedMenuItem;
import com.calnobex.commons.util.StringKey;

/**
 * An item of a DropdownButtonReplaceable's menu; it shows the icon of the button it puts in front.
 */
class ReplaceableMenuItem extends LocalizedMenuItem {

	ReplaceableMenuItem(DropdownButtonReplaceable owner, StringKey key, LocalizedButton button, LocalizedLabel label) {
		super(key);
		// The icon is read once; later changes to the button's icon do not reach the item.
		setIcon(button.getIcon());
	}
}
