/*
 * Shows a set of factor types as a tree table that has one group under the root, with each factor
 * as a checkable node, and draws its cells with a SelectSearchEngineFactorRenderer.
 */
package com.calnobex.commons.io.searchengine.views;

import com.calnobex.commons.gui.treetable.SelectableTreeTable;
import com.calnobex.commons.io.searchengine.data.SearchEngineFactorType;
import com.calnobex.commons.io.searchengine.data.UseSearchEngineFactorList;
import com.calnobex.commons.io.searchengine.model.SelectSearchEngineFactorComponentModel;

import java.util.Iterator;
import java.util.Set;

/** The popularity factors in one checkable group. */
public class SelectSearchEngineFactorTreeTable extends SelectableTreeTable {

	public SelectSearchEngineFactorTreeTable() {
		super(null);
		tree.setCellRenderer(new SelectSearchEngineFactorRenderer(this));
	}

	/**
	 * Builds a new tree on each call and replaces the model instead of updating it. Nodes appear
	 * in the iteration order of factorTypes, and an empty set gives a group with no factors.
	 */
	public void setData(SelectSearchEngineFactorComponentModel componentModel, UseSearchEngineFactorList factorList, Set factorTypes) {
		SelectSearchEngineFactorTreeTableModel$SEGroups groups = new SelectSearchEngineFactorTreeTableModel$SEGroups();
		SelectSearchEngineFactorTreeTableModel$SEGroup group = new SelectSearchEngineFactorTreeTableModel$SEGroup(groups, "", componentModel);
		for (Iterator it = factorTypes.iterator(); it.hasNext();) {
			// The group and every factor node share the one componentModel passed in.
			group.add(new SelectSearchEngineFactorTreeTableModel$SEngineFactorNode(group, componentModel, (SearchEngineFactorType) it.next()));
		}
		groups.add(group);
		tree.setModel(new SelectSearchEngineFactorTreeTableModel(groups));
		// Expands after the new model is installed, so every factor is visible at once.
		expandAll(true);
	}
}
