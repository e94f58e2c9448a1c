/*
 * Opens the field's popup menu when the mouse is released over the search icon at its left edge.
 * The package-visible constructor ignores its key listener argument and delegates to the private
 * one.
 */
package com.calnobex.commons.gui.ctable.filter.quicksearch.views;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;

class PopupMenuMouseListener extends MouseInputAdapter {
	private final SearchField searchField;

	private PopupMenuMouseListener(SearchField searchField) {
		this.searchField = searchField;
	}

	private boolean isInPopupArea(MouseEvent theEvent) {
		Point location = theEvent.getPoint();

		// Both axes use the icon width with exclusive bounds. With a 16-pixel icon, x runs from 2
		// to 16 and y from 2 to 15.
		boolean overPopupArea =
			(1 < location.x)
				&& (location.x < SearchField.getSearchIconWidth() + 1)
				&& (1 < location.y)
				&& (location.y < SearchField.getSearchIconWidth());

		return overPopupArea;
	}

	@Override
	public void mouseReleased(MouseEvent theEvent) {

		if (isInPopupArea(theEvent)) {
			SearchField.getPopupMenu(this.searchField)
					.show(theEvent.getComponent(), theEvent.getPoint().x,
							theEvent.getPoint().y);
		}
	}

	PopupMenuMouseListener(SearchField searchField, SearchFieldKeyListener unused) {
		this(searchField);
	}

}
