/*
 * Builds an IIconizer that makes rollover and pressed icons from one button image by scaling each
 * colour channel through an RGBImageFilter over the image's source. The default icon is the image
 * itself, and configureIconTarget turns on rollover so the rollover icon is used.
 */
package com.valnevo.ulc.community.iconizer.application;

import com.valnevo.ulc.community.iconizer.client.IIconizer;

import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.RGBImageFilter;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Creates iconizers for flat tool bar buttons.
 */
public class IconizerFactory {

	private IconizerFactory() {
	}

	/** Shows the image as it is, brighter under the mouse and darker when pressed. */
	public static IIconizer createIdeaIconizer() {
		return new IIconizer() {
			public Icon createDefaultIcon(AbstractButton button, ImageIcon image) {
				return image;
			}

			public Icon createRolloverIcon(AbstractButton button, ImageIcon image) {
				return filter(image, 1.2f);
			}

			public Icon createPressedIcon(AbstractButton button, ImageIcon image) {
				return filter(image, 0.8f);
			}

			public void configureIconTarget(AbstractButton button) {
				button.setRolloverEnabled(true);
			}
		};
	}

	private static Icon filter(ImageIcon image, final float factor) {
		RGBImageFilter filter = new RGBImageFilter() {
			{
				// Setting this flag lets index-colour images be filtered through their palette.
				canFilterIndexColorModel = true;
			}

			public int filterRGB(int x, int y, int argb) {
				// Keeps alpha and scales red, green and blue separately: for example, 0xFF804020
				// at 1.2 becomes 0xFF994C26.
				return (argb & 0xff000000) | scale(argb >> 16) << 16 | scale(argb >> 8) << 8 | scale(argb);
			}

			private int scale(int channel) {
				// Masks out one channel and caps the result at 255, so brightening 220 by 1.2
				// (264) gives 255.
				return Math.min(255, (int) ((channel & 0xff) * factor));
			}
		};
		return new ImageIcon(Toolkit.getDefaultToolkit().createImage(new FilteredImageSource(image.getImage().getSource(), filter)));
	}
}
