/*
 * The root node that holds every engine group. It is built with a null parent and returns null
 * from toString. Like the groups, it sends each state change through componentModel.testSelection
 * before the inherited branch handling applies it, which lets the component model adjust a
 * select-all or clear-all.
 */
package com.calnobex.commons.io.searchengine.views;

import com.calnobex.commons.gui.StateCheckBox$State;
import com.calnobex.commons.gui.treetable.SelectableTreeTableModel;
import com.calnobex.commons.gui.treetable.SelectableTreeTableModel$ListBranchCheckNode;
import com.calnobex.commons.io.searchengine.model.SelectSearchEnginesComponentModel;

public class SelectSearchEnginesTreeTableModel$SEGroups extends SelectableTreeTableModel$ListBranchCheckNode {

		private SelectSearchEnginesComponentModel componentModel;

		public SelectSearchEnginesTreeTableModel$SEGroups(
				SelectSearchEnginesComponentModel componentModel) {
			super(null);
			this.componentModel = componentModel;
		}

		public String toString() {
			return null;
		}

		public void setState(
				SelectableTreeTableModel model,
				StateCheckBox$State state, boolean userSelected) {
			super.setState(model, state, componentModel.testSelection(this,
					state, userSelected));
		}

	}
