/*
 * Tree-table selection model in which a search engine factor counts as checked when it is a member
 * of the list the controller exposes through getFactorList. Reads test that list directly. Changes
 * first go through the controller's testSelection, so the controller can refuse to add or remove a
 * factor. Group checks apply the same controller test to each child node in turn.
 */
package com.calnobex.commons.io.searchengine.controllers;

import com.calnobex.commons.io.searchengine.data.SearchEngineFactorType;
import com.calnobex.commons.io.searchengine.model.SelectSearchEngineFactorComponentModel;
import com.calnobex.commons.io.searchengine.views.SelectSearchEngineFactorTreeTableModel$SEGroup;
import com.calnobex.commons.io.searchengine.views.SelectSearchEngineFactorTreeTableModel$SEngineFactorNode;

class SearchEngineFactorSelectionModel extends SelectSearchEngineFactorComponentModel {
	private final UseSearchEnginesFactorsPanelController controller;
	
	 SearchEngineFactorSelectionModel( UseSearchEnginesFactorsPanelController controller ) {
		this.controller = controller;
	}

	public boolean isSelected( SearchEngineFactorType searchEngineFactorType ) {
		return UseSearchEnginesFactorsPanelController.getFactorList(controller).contains(searchEngineFactorType);
	}

	/**
	 * Adding skips factors already in the list, which keeps it free of duplicates, and consults
	 * the controller only for new ones. Removal consults the controller only when the factor is
	 * present. A refused change leaves the list untouched.
	 */
	public void setSelected( SearchEngineFactorType searchEngineFactorType, boolean selected, boolean forRecursive ) {
		if ( selected ) {
			if (UseSearchEnginesFactorsPanelController.getFactorList(controller).contains(searchEngineFactorType)
					|| !controller.testSelection(searchEngineFactorType, selected, forRecursive)) {
				return;
			}
			UseSearchEnginesFactorsPanelController.getFactorList(controller).add( searchEngineFactorType );
			return;
		}
		
		if (UseSearchEnginesFactorsPanelController.getFactorList(controller).contains(searchEngineFactorType)) {
			if (controller.testSelection(searchEngineFactorType, selected, forRecursive)) {
				UseSearchEnginesFactorsPanelController.getFactorList(controller).remove(searchEngineFactorType);
			}
		}
		
	}
	
	/**
	 * Checks if new selection is valid.
	 * @param seft new search engine factor
	 * @param seSelected new state for search engine
	 * @param recSelected new state for all its children
	 * @return new selection is valid
	 */
	public boolean testSelection( SearchEngineFactorType seft, boolean seSelected, boolean recSelected ) {
		return controller.testSelection(seft, seSelected, recSelected);
	}
	
	/**
	 * Walks the group's children in order and ANDs each child's result into recSelected, which is
	 * also passed to the next child. Once a child fails, later children are tested with false and
	 * the result stays false. An empty group returns the incoming recSelected unchanged.
	 */
	public boolean testSelection( SelectSearchEngineFactorTreeTableModel$SEGroup object, boolean seSelected, boolean recSelected ) {				
		for (int i = 0; i < object.size(); i++) {
			recSelected &= testSelection(((SelectSearchEngineFactorTreeTableModel$SEngineFactorNode) object.getChildAt(i)).getSearchEngineType(), seSelected, recSelected);
		}
		return recSelected;
	}
}
