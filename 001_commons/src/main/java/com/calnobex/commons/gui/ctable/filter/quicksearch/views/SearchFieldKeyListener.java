/*
 * Handles key releases in a SearchField. Escape clears the text, which also posts an action event.
 * Any other key posts one only when per-keystroke notification is on and no placeholder is being
 * set.
 */
package com.calnobex.commons.gui.ctable.filter.quicksearch.views;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SearchFieldKeyListener extends KeyAdapter {
	private final SearchField searchField;

	SearchFieldKeyListener(SearchField searchField) {
		this.searchField = searchField;
	}

	@Override
	public void keyReleased(KeyEvent e) {
		int keyCode = e.getKeyCode();
		if (keyCode == KeyEvent.VK_ESCAPE) {
			SearchField.clearFrom(this.searchField);
			// Returning here keeps Escape from posting a second notification after the clear.
			return;
		}

		if (SearchField.isSendsNotificationForEachKeystroke(this.searchField)) {
			SearchField.fireNotification(this.searchField);
		}
	}
}
