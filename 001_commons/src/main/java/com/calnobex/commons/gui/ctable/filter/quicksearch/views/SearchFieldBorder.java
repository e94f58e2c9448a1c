/*
 * Paints the search icon at the field's left and, only while real text is present, a clear icon at
 * the right. The clear icon's image depends on the pressed and hovered state. The empty insets
 * reserve searchIconWidth + 1 pixels on the left and clearIconMargin on the right. The search icon
 * is drawn at x 2 and centred vertically.
 */
package com.calnobex.commons.gui.ctable.filter.quicksearch.views;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.ImageIcon;
import javax.swing.border.EmptyBorder;

class SearchFieldBorder extends EmptyBorder {

	private int clearIconMargin;
	private int searchIconWidth;

	SearchFieldBorder(int searchIconWidth, int clearIconMargin) {
		super(0, searchIconWidth + 1, 0, clearIconMargin);

		this.searchIconWidth = searchIconWidth;
		this.clearIconMargin = clearIconMargin;
	}

	@Override
	public void paintBorder(Component component, Graphics g, int x, int y,
			int width, int height) {
		SearchField searchField = (SearchField) component;
		Graphics2D g2 = (Graphics2D) g;

		if (!SearchField.isPlaceholderShownFor(searchField)) {
			/* Draw the clear button. */

			int clearX = x + width - this.clearIconMargin;
			// Centres the clear icon vertically: with height 24 and margin 16, the offset is (24 -
			// 1 - 16) / 2, which is 3 after integer division.
			int clearY = y + (height - 1 - this.clearIconMargin) / 2;

			ImageIcon clearIcon;

			// The pressed image takes precedence over the hover image.
			if (SearchField.isPressed(searchField)) {
				clearIcon = SearchField.getPressedClearIcon();
			} else if (SearchField.isHovered(searchField)) {
				clearIcon = SearchField.getHoverClearIcon();
			} else {
				clearIcon = SearchField.getClearIcon();
			}

			g2.drawImage(clearIcon.getImage(), clearX, clearY, clearIcon.getIconWidth(), clearIcon.getIconHeight(), component);
		}

		/* Draw the search icon. */

		g2.drawImage(SearchField.getSearchIcon().getImage(), 2, y + (height - SearchField.getSearchIcon().getIconHeight())
				/ 2, this.searchIconWidth, SearchField.getSearchIcon().getIconHeight(), component);
	}
}
