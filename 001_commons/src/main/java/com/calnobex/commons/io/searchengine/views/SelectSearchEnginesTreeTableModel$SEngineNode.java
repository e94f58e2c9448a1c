/*
 * A leaf for one search engine whose selection lives in the component model. getState reads
 * isSelected, and setState writes setSelected and then calls nodeChanged so the view refreshes.
 * Display data come from the engine's descriptor. The descriptorIcon flag, which the table sets to
 * groupByCountry, chooses between the descriptor's icon and the country's big icon. languageOf
 * exposes the private language getter for the model's second column.
 */
package com.calnobex.commons.io.searchengine.views;

import com.calnobex.commons.gui.StateCheckBox;
import com.calnobex.commons.gui.StateCheckBox$State;
import com.calnobex.commons.gui.treetable.SelectableTreeTableModel;
import com.calnobex.commons.gui.treetable.SelectableTreeTableModel$AbstractLeafCheckNode;
import com.calnobex.commons.io.searchengine.data.SearchEngineType;
import com.calnobex.commons.io.searchengine.model.SelectSearchEnginesComponentModel;

import javax.swing.ImageIcon;

public class SelectSearchEnginesTreeTableModel$SEngineNode extends SelectableTreeTableModel$AbstractLeafCheckNode {

		private SelectSearchEnginesComponentModel componentModel;
		private SearchEngineType searchEngineType;
		private boolean descriptorIcon;

		public SelectSearchEnginesTreeTableModel$SEngineNode(SelectSearchEnginesTreeTableModel$SEGroup seGroup, SelectSearchEnginesComponentModel componentModel, SearchEngineType searchEngineType, boolean descriptorIcon) {
			super(seGroup);
			this.componentModel = componentModel;
			this.searchEngineType = searchEngineType;
			this.descriptorIcon = descriptorIcon;
		}

		public StateCheckBox$State getState() {
			// A leaf reports only SELECTED or NOT_SELECTED, never a partial state.
			return componentModel.isSelected(searchEngineType) ? StateCheckBox.SELECTED : StateCheckBox.NOT_SELECTED;
		}

		public void setState(SelectableTreeTableModel model, StateCheckBox$State state, boolean componentSelect) {
			// Only SELECTED counts as selected; componentSelect is passed through unchanged.
			componentModel.setSelected(searchEngineType, state == StateCheckBox.SELECTED, componentSelect);
			nodeChanged(model);
		}

		public String toString() {
			return searchEngineType.getDescriptor().getName();
		}
		
		private String getLanguage2() {
			return searchEngineType.getDescriptor().getLanguage();
		}

		public ImageIcon getIcon() {
			if (descriptorIcon) {
				return searchEngineType.getDescriptor().getIcon();
			} else {
				return searchEngineType.getDescriptor().getCountry().getBigIcon();
			}
		}

		protected Object getUserObject() {
			return searchEngineType;
		}

		public SearchEngineType getSearchEngineType() {
			return searchEngineType;
		}

		/**
		 * This package-level static gives the tree-table model access to the private getLanguage2
		 * without widening it.
		 */
		static String languageOf(SelectSearchEnginesTreeTableModel$SEngineNode enode1) {
			return enode1.getLanguage2();
		}

	}
