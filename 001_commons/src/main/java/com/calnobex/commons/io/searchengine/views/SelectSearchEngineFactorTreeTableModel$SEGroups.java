package com.calnobex.commons.io.searchengine.views;

import com.calnobex.commons.gui.treetable.SelectableTreeTableModel$ListBranchCheckNode;

/** The root of the factor tree: the groups of factors. */
public class SelectSearchEngineFactorTreeTableModel$SEGroups extends SelectableTreeTableModel$ListBranchCheckNode {

	public SelectSearchEngineFactorTreeTableModel$SEGroups() {
		super(null);
	}

	/**
	 * The root has no text of its own.
	 */
	public String toString() {
		return null;
	}
}
