/*
 * A branch node in the factor-selection tree that groups factor leaves under a fixed label. Before
 * a state change reaches the inherited branch handling, the component model's testSelection is
 * consulted with this group, whether the requested state is SELECTED and the user flag, and its
 * result replaces that flag.
 */
package com.calnobex.commons.io.searchengine.views;

import com.calnobex.commons.gui.StateCheckBox;
import com.calnobex.commons.gui.StateCheckBox$State;
import com.calnobex.commons.gui.treetable.SelectableTreeTableModel;
import com.calnobex.commons.gui.treetable.SelectableTreeTableModel$ListBranchCheckNode;
import com.calnobex.commons.io.searchengine.model.SelectSearchEngineFactorComponentModel;

public class SelectSearchEngineFactorTreeTableModel$SEGroup extends SelectableTreeTableModel$ListBranchCheckNode {
	
	private String label;
	private SelectSearchEngineFactorComponentModel componentModel;
	
	public SelectSearchEngineFactorTreeTableModel$SEGroup(SelectSearchEngineFactorTreeTableModel$SEGroups sgroups, String label, SelectSearchEngineFactorComponentModel componentModel) {
		super(sgroups);
		this.label = label;
		this.componentModel = componentModel;
	}
	
	public void setState(SelectableTreeTableModel model, StateCheckBox$State state, boolean userSelected) {
		// Only SELECTED counts as true here, so a partial state is passed to testSelection as
		// false.
		super.setState(model, state, componentModel.testSelection(this, (state == StateCheckBox.SELECTED), userSelected));
	}

	public String toString() {
		return label;
	}
	
}
