/*
 * A leaf node for one search engine factor type that keeps no selection state of its own. getState
 * reads the selection from the component model, and setState writes it there and then calls
 * nodeChanged so the tree model can refresh the row. Name, description and icon all come from the
 * factor type, which is also the node's user object.
 */
package com.calnobex.commons.io.searchengine.views;

import com.calnobex.commons.gui.StateCheckBox;
import com.calnobex.commons.gui.StateCheckBox$State;
import com.calnobex.commons.gui.treetable.SelectableTreeTableModel;
import com.calnobex.commons.gui.treetable.SelectableTreeTableModel$AbstractLeafCheckNode;
import com.calnobex.commons.io.searchengine.data.SearchEngineFactorType;
import com.calnobex.commons.io.searchengine.model.SelectSearchEngineFactorComponentModel;

import javax.swing.ImageIcon;

public class SelectSearchEngineFactorTreeTableModel$SEngineFactorNode extends SelectableTreeTableModel$AbstractLeafCheckNode {
		
		private SelectSearchEngineFactorComponentModel componentModel;
		private SearchEngineFactorType factorType;
		
		public SelectSearchEngineFactorTreeTableModel$SEngineFactorNode(SelectSearchEngineFactorTreeTableModel$SEGroup seGroup, SelectSearchEngineFactorComponentModel componentModel, SearchEngineFactorType factorType) {
			super(seGroup);
			this.componentModel = componentModel;
			this.factorType = factorType;
		}

		public StateCheckBox$State getState() {
			// A leaf reports only SELECTED or NOT_SELECTED, never a partial state.
			return componentModel.isSelected(factorType) ? StateCheckBox.SELECTED : StateCheckBox.NOT_SELECTED;
		}

		public void setState(SelectableTreeTableModel model, StateCheckBox$State state, boolean componentSelect) {
			// Any state other than SELECTED, including a partial one, is stored as not selected;
			// componentSelect is passed through unchanged.
			componentModel.setSelected(factorType, state == StateCheckBox.SELECTED, componentSelect);
			nodeChanged(model);
		}
		
		public String toString() {
			return factorType.getName();
		}
		
		/**
		 * The description repeats the name, so both columns of the factor table show the same text
		 * for a leaf.
		 */
		public String getDescription() {
			return factorType.getName();
		}

		public ImageIcon getIcon() {
			return factorType.getIcon();
		}

		protected Object getUserObject() {
			return factorType;
		}

		public SearchEngineFactorType getSearchEngineType() {
			return factorType;
		}
		
	}
