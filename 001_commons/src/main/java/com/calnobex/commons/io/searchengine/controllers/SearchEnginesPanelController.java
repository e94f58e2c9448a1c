/*
 * Base controller for a panel that shows search engine types in a selectable tree table, with
 * group-by, expand, collapse, select-all and select-none controls. Subclasses fill
 * searchEngineTypesList and pass in a component model through setSearchEnginesTableData, which
 * redraws the table. refreshTable redraws with the current model and list. The testSelection
 * overloads walk from group sets down to single engines, so a subclass can veto selections by
 * overriding only the per-type overload. checkProperlyFilled rejects the panel when nothing is
 * selected.
 */
package com.calnobex.commons.io.searchengine.controllers;

import com.calnobex.commons.controllers.NotProperlyFilledFieldException;
import com.calnobex.commons.controllers.PanelController;
import com.calnobex.commons.gui.StateCheckBox;
import com.calnobex.commons.gui.StateCheckBox$State;
import com.calnobex.commons.gui.ctable.SelectableTableModel$IsSelectedRecord;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.treetable.SelectableTreeTable;
import com.calnobex.commons.io.searchengine.data.SearchEngineType;
import com.calnobex.commons.io.searchengine.model.SelectSearchEnginesComponentModel;
import com.calnobex.commons.io.searchengine.views.SearchEnginesTreePanelView;
import com.calnobex.commons.io.searchengine.views.SelectSearchEnginesTreeTableModel$SEGroup;
import com.calnobex.commons.io.searchengine.views.SelectSearchEnginesTreeTableModel$SEGroups;
import com.calnobex.commons.io.searchengine.views.SelectSearchEnginesTreeTableModel$SEngineNode;
import com.calnobex.commons.util.CommonsStringKey;

import java.util.List;

public abstract class SearchEnginesPanelController extends PanelController {
    protected SearchEnginesTreePanelView panelView;
    /**
     * Holds the model last set by setSearchEnginesTableData; until that call it is null, so a
     * table refresh before then passes null to setData.
     */
    private SelectSearchEnginesComponentModel componentModel;
    protected List searchEngineTypesList;
    /**
     * Decides which types start out selected; the model implementation reads it through
     * getSelectedRecord.
     */
    private SelectableTableModel$IsSelectedRecord selectedRecord;
    private CommonsStringKey errorKey;
    public static boolean abortLoops;

    /**
     * Creates controller
     *
     * @param isSelectedRecord tells which search engines start out selected
     * @param key message key
     */
    protected SearchEnginesPanelController(SelectableTableModel$IsSelectedRecord isSelectedRecord, CommonsStringKey key) {
        this.selectedRecord = isSelectedRecord;
        errorKey = key;
    }

    protected LocalizedPanel createView() {
        panelView = new SearchEnginesTreePanelView();
        panelView.getGroupByComboBox().addActionListener(new SearchEnginesRefreshListener(this));
        panelView.getExpandAllButton().addActionListener(new ExpandAllSearchEnginesListener(this));
        panelView.getCollapseAllButton().addActionListener(new CollapseAllSearchEnginesListener(this));
        panelView.getSelectAllButton().addActionListener(new SelectAllSearchEnginesListener(this));
        panelView.getSelectNoneButton().addActionListener(new DeselectAllSearchEnginesListener(this));
        return panelView;
    }

    protected void initController() throws Exception {
    }

    protected void checkProperlyFilled() throws NotProperlyFilledFieldException {
        // The exception carries the table so the caller can point the user at it; an empty
        // selection is the only failure checked here.
        SelectableTreeTable table = panelView.getSearchEnginesTable();
        if (table.getSelectedRecords().isEmpty()) {
            throw new NotProperlyFilledFieldException(errorKey, table);
        }
    }

    private void refreshSearchEnginesTable() {
        // Reads the group-by choice on every call, so switching grouping redraws the same list
        // grouped a different way.
        panelView.getSearchEnginesTable().setData(componentModel, searchEngineTypesList, panelView.isGroupByCountry());
    }

    protected void setSearchEnginesTableData(SearchEnginesPanelController$SelectSearchEnginesComponentModelImpl componentModel) {
        this.componentModel = componentModel;
        refreshSearchEnginesTable();
    }

    /**
     * Test selection actions for node group
     */
    protected boolean testSelection(SelectSearchEnginesTreeTableModel$SEGroups groups, StateCheckBox$State state, boolean b) {
        boolean backpropagating = abortLoops;
        for (int j = 0; j < groups.size(); ++j) {

            SelectSearchEnginesTreeTableModel$SEGroup group = (SelectSearchEnginesTreeTableModel$SEGroup) groups.getChildAt(j);

            // Each group's answer is ANDed into b, so one veto makes the overall result false, and
            // the current b is also passed down. For example, with three groups where the second
            // vetoes, b goes true then false, and the third group is still visited, this time with
            // b false.
            b &= testSelection(group, state, b);
            if (backpropagating)
                break;
        }
        return b;
    }

    /**
     * Test selection actions for node group group
     */
    protected boolean testSelection(SelectSearchEnginesTreeTableModel$SEGroup group, StateCheckBox$State state, boolean b) {
        boolean backpropagating = abortLoops;
        for (int j = 0; j < group.size(); ++j) {
            // Only the SELECTED state counts as selecting; any other checkbox state is treated as
            // deselecting each engine in the group.
            boolean selected = state == StateCheckBox.SELECTED;

            SelectSearchEnginesTreeTableModel$SEngineNode node = (SelectSearchEnginesTreeTableModel$SEngineNode) group.getChildAt(j);

            // Calls the per-type overload that subclasses override; the default returns true, so
            // without an override every group check passes whenever b starts true.
            b &= testSelection(node.getSearchEngineType(), selected, b);
            if (backpropagating)
                break;
        }
        return b;
    }

    /**
     * Default hook that accepts every change; a subclass returns false to veto a change for a
     * given type.
     */
    protected boolean testSelection(SearchEngineType type, boolean selected, boolean b) {
        return true;
    }

    static void refreshTable(SearchEnginesPanelController controller) {
        controller.refreshSearchEnginesTable();
    }

    static SelectableTableModel$IsSelectedRecord getSelectedRecord(SearchEnginesPanelController controller) {
        return controller.selectedRecord;
    }
}
