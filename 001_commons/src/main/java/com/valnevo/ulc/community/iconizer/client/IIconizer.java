package com.valnevo.ulc.community.iconizer.client;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Makes the icons of a button's states from one image.
 */
public interface IIconizer {

	Icon createDefaultIcon(AbstractButton button, ImageIcon image);

	Icon createRolloverIcon(AbstractButton button, ImageIcon image);

	Icon createPressedIcon(AbstractButton button, ImageIcon image);

	/**
	 * Sets up the button for the state icons; the idea iconizer turns on rollover here.
	 */
	void configureIconTarget(AbstractButton button);
}
