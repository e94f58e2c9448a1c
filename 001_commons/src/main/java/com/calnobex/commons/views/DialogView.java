package com.calnobex.commons.views;

import com.calnobex.commons.gui.locale.LocalizedDialog;
import com.calnobex.commons.util.StringKey;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;

import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * A dialog whose content pane and content container take the components with the constraints they come with.
 */
public class DialogView extends LocalizedDialog {
	/**
	 * Holds the dialog's content. Button rows are added after it in the content pane.
	 */
	private JPanel container;

	public DialogView(Frame owner, StringKey key, boolean modal) {
		super(owner, key, modal);
		init();
	}

	public DialogView(Dialog owner, StringKey key, boolean modal) {
		super(owner, key, modal);
		init();
	}

	public DialogView(JFrame owner, StringKey key, boolean modal) {
		super(owner, key, modal);
		init();
	}

	private void init() {
		Container contentPane = getContentPane();
		// Vertical stacking puts the container above any button rows added later.
		contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));
		container = new JPanel();
		container.setLayout(new BoxLayout(container, BoxLayout.Y_AXIS));
		contentPane.add(container);
	}

	public Container getContainer() {
		return container;
	}

	/**
	 * Puts the given buttons (nulls are left out) in a row below the container.
	 */
	protected void addButtons(boolean centered, JButton[] buttons) {
		// Each call adds another row of buttons.
		JPanel panel = new JPanel(new FlowLayout(centered ? FlowLayout.CENTER : FlowLayout.RIGHT));
		for (int i = 0; i < buttons.length; i++) {
			if (buttons[i] != null) {
				panel.add(buttons[i]);
			}
		}
		getContentPane().add(panel);
	}
}
