/*
 * Builds a SearchField whose search icon opens the popup menu held here. Callers fill that menu
 * through getQuickSearchPopupMenu.
 */
package com.calnobex.commons.gui.ctable.filter.quicksearch.views;

import com.calnobex.commons.views.LayinView;

import javax.swing.JPopupMenu;

public class QuickSearchPanelView extends LayinView {
	private SearchField searchField;
	private JPopupMenu popupMenu = new JPopupMenu();

	private static final String separatorText = "";

	public QuickSearchPanelView(String hint) {
		// The placeholder is the default placeholder text followed by the hint, joined by
		// separatorText.
		searchField = new SearchField(SearchField.getDefaultPlaceholderText() + separatorText + hint, popupMenu);
	}

	public SearchField getQuickSearchTextField() {
		return searchField;
	}

	public JPopupMenu getQuickSearchPopupMenu() {
		return popupMenu;
	}
}
