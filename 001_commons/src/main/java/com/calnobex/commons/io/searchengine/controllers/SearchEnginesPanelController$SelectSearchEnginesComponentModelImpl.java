/*
 * Selection model for the search-engine tree table that keeps its own set of selected engine
 * types. The set is seeded at construction from the owning controller's selected-record test and
 * after that changes only through setSelected. Each change, and each group-level check, first goes
 * to the controller's testSelection, which can veto it. isSelected answers from the set alone, so
 * later changes to the controller's record are not seen.
 */
package com.calnobex.commons.io.searchengine.controllers;

import com.calnobex.commons.gui.StateCheckBox$State;
import com.calnobex.commons.io.searchengine.data.SearchEngineType;
import com.calnobex.commons.io.searchengine.model.SelectSearchEnginesComponentModel;
import com.calnobex.commons.io.searchengine.views.SelectSearchEnginesTreeTableModel$SEGroup;
import com.calnobex.commons.io.searchengine.views.SelectSearchEnginesTreeTableModel$SEGroups;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SearchEnginesPanelController$SelectSearchEnginesComponentModelImpl
        extends SelectSearchEnginesComponentModel {
    /**
     * Engine types currently selected; because it is a HashSet, adding the same type twice keeps a
     * single entry.
     */
    private Set selectedTypes;
    private final SearchEnginesPanelController controller;

    {
        // The instance initializer runs before the constructor body, so the set already exists
        // when the constructor's loop fills it.
        this.selectedTypes = new HashSet();
    }

    public SearchEnginesPanelController$SelectSearchEnginesComponentModelImpl(
            final SearchEnginesPanelController controller, final List list) {
        final boolean backpropagating = SearchEnginesPanelController.abortLoops;
        this.controller = controller;
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            final SearchEngineType obj = (SearchEngineType) iterator.next();
            // Only types from the list that the controller's record reports as selected are copied
            // in; every other type starts unselected.
            if (SearchEnginesPanelController.getSelectedRecord(controller).isSelected(obj)) {
                this.selectedTypes.add(obj);
            }
            if (backpropagating) {
                break;
            }
        }
    }

    @Override
    public boolean isSelected(final SearchEngineType searchEngineType) {
        return this.selectedTypes.contains(searchEngineType);
    }

    @Override
    public void setSelected(final SearchEngineType searchEngineType,
            final boolean selected, final boolean forRecursive) {
        // When selecting, a type that is already selected is left alone without asking the
        // controller, and a vetoed type is not added.
        if (selected) {
            if (this.selectedTypes.contains(searchEngineType)) {
                return;
            }
            if (!this.controller.testSelection(searchEngineType, selected, forRecursive)) {
                return;
            }
            this.selectedTypes.add(searchEngineType);
            if (!SearchEnginesPanelController.abortLoops) {
                return;
            }
        }
        // When deselecting, a type that is not in the set is ignored; if the controller vetoes the
        // removal, the type stays selected.
        if (this.selectedTypes.contains(searchEngineType)) {
            if (!this.controller.testSelection(searchEngineType, selected, forRecursive)) {
                return;
            }
            this.selectedTypes.remove(searchEngineType);
        }
    }

    @Override
    public boolean testSelection(
            final SelectSearchEnginesTreeTableModel$SEGroup segGroups,
            final StateCheckBox$State state, final boolean b) {
        // Group-level checks go straight to the controller's overloads, which walk down to the
        // individual engines.
        return this.controller.testSelection(segGroups, state, b);
    }

    @Override
    public boolean testSelection(
            final SelectSearchEnginesTreeTableModel$SEGroups segGroups,
            final StateCheckBox$State state, final boolean b) {
        return this.controller.testSelection(segGroups, state, b);
    }
}
