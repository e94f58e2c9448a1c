/*
 * Pairs a caller-supplied primary button with an arrow button in a one-row grid, and clicking the
 * arrow opens a popup menu anchored to the primary button. Menu items are added and removed
 * through this component, which forwards to the popup it creates or is given; the primary button's
 * own actions are left to the caller.
 */
package com.calnobex.commons.gui;

import com.calnobex.commons.gui.locale.LocalizedToolBarButton;
import com.calnobex.commons.util.CommonsStringKey;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class DropdownButton extends JComponent
{
	private JButton primaryButton;
	private JButton arrowButton;
	private JPopupMenu popupMenu;

	/**
	 * Text key for the arrow button, built once when the class loads by XOR-ing each character
	 * with a value that repeats every five positions.
	 */
	private static final String arrowButtonKey;

	// decodes the obfuscated string key
	static
	{
		char[] data = "".toCharArray();
		for (int i = 0; i < data.length; i++)
		{
			switch (i % 5)
			{
				case 0:
					data[i] ^= 52;
					break;
				case 1:
					data[i] ^= 41;
					break;
				case 2:
					data[i] ^= 104;
					break;
				case 3:
					data[i] ^= 52;
					break;
				default:
					data[i] ^= 99;
					break;
			}
		}
		arrowButtonKey = new String(data).intern();
	}

	public DropdownButton(final JButton primaryButton)
	{
		this(primaryButton, new JPopupMenu());
	}

	public DropdownButton(final JButton primaryButton, JPopupMenu popupMenu)
	{
		setLayout(new GridBagLayout());

		this.popupMenu = popupMenu;

		this.primaryButton = primaryButton;
		primaryButton.setFocusPainted(false);
		// No right padding here and a negative left padding on the arrow draw the two buttons as
		// one joined control.
		primaryButton.setBorder(BorderFactory.createEmptyBorder(2, 2, 3, 0));

		arrowButton = new LocalizedToolBarButton(new CommonsStringKey(DropdownButton.arrowButtonKey));
		arrowButton.setFocusPainted(false);
		arrowButton.setBorder(BorderFactory.createEmptyBorder(2, -1, 3, 3));

		arrowButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent actionEvent)
			{
				Component button = (Component)actionEvent.getSource();
				// The arrow's position and height give the offset, so the menu opens at the
				// arrow's bottom edge, measured from the primary button's origin.
				DropdownButton.this.popupMenu.show(primaryButton, button.getX(),
						button.getY() + button.getHeight());
			}
		});

		// Every state change of the arrow's model, such as rollover or press, reaches this
		// listener, which is given this component and the primary button.
		arrowButton.getModel().addChangeListener(
				new DialogWindowClosingListener(this, primaryButton));

		add(primaryButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));

		add(arrowButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.NORTH, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
	}

	public void addListItem(JMenuItem jMenuItem)
	{
		popupMenu.add(jMenuItem);
	}

	public void removeListItem(int index)
	{
		// Indexes at or above the item count are ignored.
		if (popupMenu.getComponentCount() > index)
		{
			popupMenu.remove(index);
		}
	}

	public boolean removeListItem(String text)
	{
		int size = popupMenu.getComponentCount();
		// Only the first item whose text equals the given text is removed, and the result tells
		// whether one was found.
		for (int i = 0; i < size; i++)
		{
			if (((JMenuItem)popupMenu.getComponent(i)).getText().equals(text))
			{
				popupMenu.remove(i);
				return true;
			}
		}
		return false;
	}

	public JButton getPrimaryButton()
	{
		return primaryButton;
	}

	public JButton getArrowButton()
	{
		return arrowButton;
	}


}
