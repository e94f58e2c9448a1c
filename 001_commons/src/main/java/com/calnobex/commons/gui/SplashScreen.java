package com.calnobex.commons.gui;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;

/**
 * A window showing an image in the middle of the screen.
 */
public class SplashScreen extends JWindow {

	public SplashScreen(Image image) {
		getContentPane().add(new JLabel(new ImageIcon(image)));
		// Packed before centering, since setLocationRelativeTo(null) centers using the current
		// size.
		pack();
		setLocationRelativeTo(null);
		addWindowListener(new SplashScreenWindowAdapter(this));
	}
}
