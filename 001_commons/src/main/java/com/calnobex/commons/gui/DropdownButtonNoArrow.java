/*
 * A single toolbar button that opens its own popup menu directly below itself when clicked, with
 * items added, or removed by index or by text.
 */
package com.calnobex.commons.gui;

import com.calnobex.commons.gui.locale.LocalizedToolBarButton;
import com.calnobex.commons.util.StringKey;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class DropdownButtonNoArrow extends LocalizedToolBarButton
{
	private JPopupMenu popupMenu = new JPopupMenu();

	public DropdownButtonNoArrow(StringKey stringKey)
	{
		super(stringKey);
		addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent actionEvent)
			{
				// An x of 0 and a y equal to the button's height put the menu's top-left corner at
				// the button's bottom-left corner.
				popupMenu.show(DropdownButtonNoArrow.this,  0 ,DropdownButtonNoArrow.this.getHeight());
			}
		});
	}

	public void addListItem(JMenuItem jMenuItem)
	{
		popupMenu.add(jMenuItem);
	}

	public void removeListItem(int index)
	{
		if (popupMenu.getComponentCount() > index)
		{
			popupMenu.remove(index);
		}
	}

	public boolean removeListItem(String text)
	{
		int size = popupMenu.getComponentCount();
		// Stops at the first item with matching text and reports whether one was removed.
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
}
