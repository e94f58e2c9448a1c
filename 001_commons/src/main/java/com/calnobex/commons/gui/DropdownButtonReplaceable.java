/*
 * Shows one of several item buttons as the current primary button beside a shared arrow button,
 * with that item's small label in the row below. Each addListItem call builds a button, label and
 * menu item from one string key; the first call also makes them current, and choosing a menu item
 * later swaps its pair in through placeButtons. The arrow opens the popup, or clicks the primary
 * button when the menu is disabled.
 */
package com.calnobex.commons.gui;

import com.calnobex.commons.gui.errorproof.ErrorProofUtil;
import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;
import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.gui.locale.LocalizedLabel;
import com.calnobex.commons.gui.locale.LocalizedMenuItem;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.locale.LocalizedToolBarButton;
import com.calnobex.commons.gui.locale.ToolBarButtonHelper;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.util.StringKey;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class DropdownButtonReplaceable extends LocalizedPanel
{
	/**
	 * Grid cells shared by every instance: button at column 1, arrow at column 2, and the label on
	 * row 2 spanning both columns and stretching across the width. GridBagLayout copies
	 * constraints on add, so one set of objects serves every add.
	 */
	private static final GridBagConstraints buttonConstraints;
	private static final GridBagConstraints arrowConstraints;
	private static final GridBagConstraints labelConstraints;


    private JButton primaryButton;
	private JButton arrowButton;

	private JPopupMenu popupMenu;

	/**
	 * When false, the first item is kept out of the popup and the arrow clicks the primary button
	 * instead of opening the menu.
	 */
	private boolean menuEnabled;
	private JLabel itemLabel;
	/**
	 * Button and label currently added to the panel; placeButtons needs them to remove the old
	 * pair before adding a new one.
	 */
	private JButton currentButton;
	private JLabel secondaryLabel;

	/**
	 * Suffixes passed to createExtension: index 0 for item labels, 1 for item buttons, 2 for menu
	 * items; index 3 is the arrow button's own key.
	 */
	private static final String[] labelKeys;

    static {
        labelKeys = new String[] {decodeKey(""), decodeKey(""), decodeKey(""), decodeKey("")};
        buttonConstraints = new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 0, 1, 0), 0, 0);
        arrowConstraints = new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0);
        labelConstraints = new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(0, 2, 0, 0), 0, 0);
    }

	// decodes an obfuscated string key
	private static String decodeKey(String s)
	{
		// Each character is XOR-ed with a value chosen by its position modulo 5, and the result is
		// interned.
		char[] data = s.toCharArray();
		for (int i = 0; i < data.length; i++)
		{
			switch (i % 5)
			{
				case 0:
					data[i] ^= 30;
					break;
				case 1:
					data[i] ^= 72;
					break;
				case 2:
					data[i] ^= 1;
					break;
				case 3:
					data[i] ^= 67;
					break;
				default:
					data[i] ^= 117;
					break;
			}
		}
		return new String(data).intern();
	}

	public DropdownButtonReplaceable()
	{
		this(true);
	}

	public DropdownButtonReplaceable(boolean menuEnabled)
	{
		setLayout(new GridBagLayout());
		setBorder(BorderFactory.createEmptyBorder(0, 2, 2, 2));

		this.menuEnabled = menuEnabled;
		this.popupMenu = new JPopupMenu();

		arrowButton = new LocalizedToolBarButton(new CommonsStringKey(labelKeys[3]));
		arrowButton.setMargin(new Insets(0, 0, 0, 0));
		arrowButton.setBorder(BorderFactory.createEmptyBorder(2, -1, 3, 3));
		arrowButton.setFocusPainted(false);

		arrowButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent actionEvent)
			{
				if (menuEnabled == true)
				{
					Component button = (Component) actionEvent.getSource();
					// The popup is anchored to the primary button and offset by the arrow's
					// position, one pixel above the arrow's bottom edge.
					popupMenu.show(primaryButton, button.getX(), button.getY() + button.getHeight() - 1);
				}
				else
				{
					primaryButton.doClick();
				}
			}
		});

		arrowButton.getModel().addChangeListener(new ChangeListener()
		{
			public void stateChanged(ChangeEvent changeEvent)
			{
				if (primaryButton != null)
				{
					// Hovering the arrow also shows the primary button as rolled over.
					primaryButton.getModel().setRollover(arrowButton.getModel().isRollover());
				}
			}
		});
	}

	public LocalizedMenuItem addListItem(StringKey menuKey, ErrorProofActionListener actionListener)
	{
		final LocalizedButton button = new LocalizedToolBarButton(menuKey.createExtension(labelKeys[1]));
		final LocalizedLabel label = new LocalizedLabel(menuKey.createExtension(labelKeys[0]));

		label.setFont(ToolBarButtonHelper.SMALL_FONT);
		button.setMargin(new Insets(0, 0, 0, 0));
		button.setBorder(BorderFactory.createEmptyBorder(2, 2, 3, 0));

		LocalizedMenuItem item = new ReplaceableMenuItem(this, menuKey.createExtension(labelKeys[2]), button, label);

		// The first item becomes the visible primary button; with the menu disabled it stays out
		// of the popup, while each later item is always added.
		if (primaryButton == null)
		{
			setPrimaryAndLabel(button, label);
			placeButtons(primaryButton, arrowButton, itemLabel);

			if (menuEnabled)
			{
				popupMenu.add(item);
			}
		}
		else
		{
			popupMenu.add(item);
		}

		item.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent actionEvent)
			{
                setPrimaryAndLabel(button, label);
				placeButtons(button, arrowButton, label);
			}
		});

		button.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent actionEvent)
			{
				// The item's button runs the caller's listener through ErrorProofUtil rather than
				// calling it directly.
				ErrorProofUtil.processActionPerformed(actionListener, actionEvent);
			}
		});

		return item;
	}

	private void setPrimaryAndLabel(LocalizedButton button, LocalizedLabel label)
	{
		this.itemLabel = label;
		this.primaryButton = button;
	}

	@Override
	public void paint(Graphics g)
	{
		// Antialiasing and quality rendering are switched on only around super.paint, and the
		// previous hints are restored afterwards so later painting with the same Graphics is
		// unaffected.
		if (g instanceof Graphics2D)
		{
			Graphics2D g2D = (Graphics2D) g;
			Object antialiasing = g2D.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
			Object alpha = g2D.getRenderingHint(RenderingHints.KEY_RENDERING);
			g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2D.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
			super.paint(g);
			g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antialiasing);
			g2D.setRenderingHint(RenderingHints.KEY_RENDERING, alpha);
			return;
		}
		super.paint(g);
	}


	public JButton getPrimaryButton()
	{
		return primaryButton;
	}

	public JButton getArrowButton()
	{
		return arrowButton;
	}

	protected void placeButtons(JButton button, JButton arrowButton, JLabel label)
	{
		// The null check skips removal on the first call, when nothing has been added yet.
		if (currentButton != null)
		{
			remove(currentButton);
			remove(arrowButton);
			remove(secondaryLabel);
		}
		currentButton = button;
		this.secondaryLabel = label;

		add(currentButton, buttonConstraints);
		add(arrowButton, arrowConstraints);
		add(secondaryLabel, labelConstraints);

		// Components change while the panel may already be shown, so validate re-runs the layout
		// and repaint redraws it.
		this.validate();
		this.repaint();
	}
}
