/*
 * A status bar that lays its elements left to right in a horizontal box in the centre, with a
 * close button on the right. Callers attach the close behaviour through getCloseButton.
 */
package com.calnobex.commons.views;

import com.calnobex.commons.controllers.StatusBarController;
import com.calnobex.commons.gui.locale.LocalizedPanel;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * A row of status elements with a button that hides the bar.
 */
public class StatusBarView extends LocalizedPanel {
	private final JPanel elements = new JPanel();
	/**
	 * Uses the current look and feel's internal-frame close icon.
	 */
	private final JButton closeButton = new JButton(UIManager.getIcon("InternalFrame.closeIcon"));

	public StatusBarView() {
		super(new BorderLayout());
		elements.setLayout(new BoxLayout(elements, BoxLayout.X_AXIS));
		add(elements, BorderLayout.CENTER);
		add(closeButton, BorderLayout.EAST);
	}

	public void addComponent(Container component, StatusBarController.StatusBarConstraints constraints) {
		// The controller supplies the constraints, which go to the BoxLayout panel together with
		// the component.
		elements.add(component, constraints.getConstraints());
	}

	public JButton getCloseButton() {
		return closeButton;
	}
}
