/*
 * Turns mouse activity over the right-hand clear button of a SearchField into the field's hovered
 * and pressed flags, which its border reads when painting. Presses, drags and entries set pressed
 * only for a left button inside the button area. A release while pressed clears the text and posts
 * an action event. Moving the mouse also shows a hand cursor over the button while real text is
 * present.
 */
package com.calnobex.commons.gui.ctable.filter.quicksearch.views;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

class ClearButtonMouseHandler extends MouseInputAdapter {
	private final SearchField searchField;

	ClearButtonMouseHandler(SearchField searchField) {
		this.searchField = searchField;
	}

	private boolean isOverClearButton(MouseEvent theEvent) {
		Point location = theEvent.getPoint();
		// All bounds are exclusive: x must lie between width - 16 and width - 1, and y between 1
		// and 16. In a 200-pixel-wide field that means x from 185 to 198 and y from 2 to 15. The
		// 16 matches the right margin of the border.
		boolean overClearButton =
			(this.searchField.getWidth() - 16 < location.x)
				&& (location.x < this.searchField.getWidth() - 1)
				&& (1 < location.y)
				&& (location.y < 16);

		// Repaints only when the hover state flips, not on every mouse event.
		if (SearchField.isHovered(this.searchField) != overClearButton) {
			SearchField.setHovered(this.searchField, overClearButton);
			this.searchField.repaint();
		}

		return overClearButton;
	}

	@Override
	public void mouseDragged(MouseEvent theEvent) {
		updatePressedState(theEvent);
	}

	@Override
	public void mouseEntered(MouseEvent theEvent) {
		updatePressedState(theEvent);
	}

	@Override
	public void mouseExited(MouseEvent theEvent) {
		SearchField.setHovered(this.searchField, false);
		resetHoverState();
	}

	@Override
	public void mousePressed(MouseEvent theEvent) {
		updatePressedState(theEvent);
	}

	@Override
	public void mouseReleased(MouseEvent theEvent) {
		// Pressed is recomputed on each drag, so dragging off the button before releasing leaves
		// it false and nothing is cleared.
		if (SearchField.isPressed(this.searchField)) {
			SearchField.clearFrom(this.searchField);
		}

		resetHoverState();
	}

	private void updatePressedState(MouseEvent theEvent) {
		SearchField.setPressed(
				this.searchField,
				isOverClearButton(theEvent) && 
				   SwingUtilities.isLeftMouseButton(theEvent));
		this.searchField.repaint();
	}

	private void resetHoverState() {
		SearchField.setPressed(this.searchField, false);
		this.searchField.repaint();
	}

	@Override
	public void mouseMoved(MouseEvent theEvent) {
		// While the placeholder is shown no clear button is drawn, so the cursor stays default
		// there.
		if (isOverClearButton(theEvent) && !SearchField.isPlaceholderShownFor(this.searchField)) {
			this.searchField.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		} else {
			this.searchField.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}
}
