package com.calnobex.commons.controllers;

import com.calnobex.commons.views.TreeViewStringKeySet;

/**
 * A page of a TreeController: its key set and its controller.
 */
public class TreeController$TreeViewEntry {
	private final TreeViewStringKeySet keySet;
	private final PresentationController controller;

	/**
	 * Kept as the user object of a tree node; showPage takes the header, icon and info text from
	 * its key set.
	 */
	TreeController$TreeViewEntry(TreeViewStringKeySet keySet, PresentationController controller) {
		this.keySet = keySet;
		this.controller = controller;
	}

	public TreeViewStringKeySet getKeySet() {
		return keySet;
	}

	PresentationController getController() {
		return controller;
	}
}
