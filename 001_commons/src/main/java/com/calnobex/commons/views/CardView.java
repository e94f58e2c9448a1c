/*
 * Shows one component at a time: setComponent clears the panel, puts the new component in the
 * centre, then lays out and repaints so the change appears at once.
 */
package com.calnobex.commons.views;

import com.calnobex.commons.gui.locale.LocalizedPanel;

import java.awt.BorderLayout;
import java.awt.Container;

/**
 * Shows one component at a time.
 */
public class CardView extends LocalizedPanel {
	public CardView() {
		super(new BorderLayout());
	}

	public void setComponent(Container component) {
		removeAll();
		add(component, BorderLayout.CENTER);
		revalidate();
		repaint();
	}
}
