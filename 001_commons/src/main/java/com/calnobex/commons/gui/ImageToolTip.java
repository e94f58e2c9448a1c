/*
 * Tooltip whose painting is delegated to an ImageToolTipUI built from the given image.
 */
package com.calnobex.commons.gui;

import java.awt.Image;

import javax.swing.JToolTip;

public class ImageToolTip extends JToolTip
{
	public ImageToolTip(Image image)
	{
		setUI(new ImageToolTipUI(image));
	}

}
