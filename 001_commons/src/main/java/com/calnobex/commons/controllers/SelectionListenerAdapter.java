package com.calnobex.commons.controllers;

import com.calnobex.commons.views.TabViewStringKeySet;

/**
 * The plain title of a tab of a MultiTypeTabController.
 */
class SelectionListenerAdapter implements TabViewStringKeySet {
	private final String title;

	SelectionListenerAdapter(MultiTypeTabController controller, String title) {
		this.title = title;
	}

	/**
	 * The title is returned as given, not looked up as a key.
	 */
	public String getTabName() {
		return title;
	}
}
