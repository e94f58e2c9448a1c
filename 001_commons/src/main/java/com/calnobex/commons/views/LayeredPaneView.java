package com.calnobex.commons.views;

import java.awt.Component;

import javax.swing.JLayeredPane;

/**
 * Layers the views of its controllers on top of each other, each filling the pane.
 */
public class LayeredPaneView extends JLayeredPane {
	public void doLayout() {
		Component[] components = getComponents();
		for (int i = 0; i < components.length; i++) {
			// Every layer gets the pane's full size, because JLayeredPane has no layout manager by
			// default.
			components[i].setBounds(0, 0, getWidth(), getHeight());
		}
	}
}
