/*
 * Controller for a panel that lets the user choose which search engine factors are used, backed by
 * a factor list from a provider. refreshData fetches the list, shows it in a tree table alongside
 * all popularity analyzers, and then keeps or sets a row selection. collectData replaces the
 * list's contents with the table's selected records. The abstract testSelection lets subclasses
 * veto factor changes, and the static getters give package code, such as the listeners that
 * receive this controller, access to the view and the list.
 */
package com.calnobex.commons.io.searchengine.controllers;

import com.calnobex.commons.controllers.PanelController;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.io.searchengine.analyzers.PopularityAnalyzersList;
import com.calnobex.commons.io.searchengine.data.SearchEngineFactorType;
import com.calnobex.commons.io.searchengine.data.UseSearchEngineFactorList;
import com.calnobex.commons.io.searchengine.data.providers.UseSearchEngineFactorListInfoProvider;
import com.calnobex.commons.io.searchengine.views.SelectSearchEngineFactorTreeTable;
import com.calnobex.commons.io.searchengine.views.UseSearchEnginesFactorsPanelView;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class UseSearchEnginesFactorsPanelController
        extends PanelController {
    private UseSearchEnginesFactorsPanelView view;
    /**
     * Set by refreshData and then filled in place by collectData, so refreshData must run first;
     * until then the field is null.
     */
    private UseSearchEngineFactorList factorList;
    static Class providerClass;
    private static final String providerClassName;

    static {
        providerClassName = decrypt("");
    }

    @Override
    protected LocalizedPanel createView() {
        this.view = new UseSearchEnginesFactorsPanelView();
        this.view.getSelectAllButton().addActionListener(new SelectAllSearchEngineFactorsListener(this));
        this.view.getSelectNoneButton().addActionListener(new DeselectAllSearchEngineFactorsListener(this));
        return this.view;
    }

    @Override
    protected void collectData() {
        final boolean backpropagating = SearchEnginesPanelController.abortLoops;
        final List selectedRecords = this.view.getSearchEnginesTable()
                .getSelectedRecords();
        // Clearing first means factors that are no longer selected are dropped, and the list is
        // refilled in table order; an empty selection leaves the list empty.
        this.factorList.clear();
        final Iterator iterator = selectedRecords.iterator();
        while (iterator.hasNext()) {
            final SearchEngineFactorType searchEngineFactorType = (SearchEngineFactorType) iterator
                    .next();
            this.factorList.add(searchEngineFactorType);
            if (backpropagating) {
                break;
            }
        }
    }

    @Override
    protected void initController() throws Exception {
    }

    @Override
    protected void refreshData() throws Exception {
        // The provider class is loaded by name on the first refresh and cached in the static field
        // for every later call.
        this.factorList = ((UseSearchEngineFactorListInfoProvider) this
                .getProvider((UseSearchEnginesFactorsPanelController.providerClass == null) ? (UseSearchEnginesFactorsPanelController.providerClass = loadClass(UseSearchEnginesFactorsPanelController.providerClassName))
                        : UseSearchEnginesFactorsPanelController.providerClass))
                .getUseSearchEngineFactorList();
        final SearchEngineFactorSelectionModel searchEngineFactorSelectionModel = new SearchEngineFactorSelectionModel(
                this);
        final SelectSearchEngineFactorTreeTable searchEnginesTable = this.view
                .getSearchEnginesTable();
        final Set allPopularityAnalyzers = PopularityAnalyzersList
                .getInstance().getAllPopularityAnalyzers();
        // The selected row is read before setData replaces the data, so it can be restored
        // afterwards.
        final int selectedRow = searchEnginesTable.getSelectedRow();
        searchEnginesTable.setData(searchEngineFactorSelectionModel, this.factorList,
                allPopularityAnalyzers);
        // When nothing was selected and the list is not empty, the first row is selected.
        if (selectedRow == -1 && !this.factorList.isEmpty()) {
            searchEnginesTable.setRowSelectionInterval(0, 0);
            if (!SearchEnginesPanelController.abortLoops) {
                return;
            }
        }
        // A previous selection is restored only if that row still exists: row 5 is kept when the
        // table now has 8 rows, but dropped when it has 5.
        if (selectedRow != -1 && selectedRow < searchEnginesTable.getRowCount()) {
            searchEnginesTable.setRowSelectionInterval(selectedRow, selectedRow);
        }
    }

    /**
     * Hook that lets subclasses accept or veto a factor change.
     */
    protected abstract boolean testSelection(SearchEngineFactorType factorType,
            boolean selected, boolean forRecursive);

    static UseSearchEnginesFactorsPanelView getView(UseSearchEnginesFactorsPanelController controller) {
        return controller.view;
    }

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    static UseSearchEngineFactorList getFactorList(UseSearchEnginesFactorsPanelController controller) {
        return controller.factorList;
    }

    // Decodes an obfuscated string constant.
    private static String decrypt(String encoded) {
        // Uses the same position-keyed XOR as the other controllers in this package, but with its
        // own five keys; applying it twice gives back the input.
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 60;
                    break;
                case 1:
                    key = 15;
                    break;
                case 2:
                    key = 68;
                    break;
                case 3:
                    key = 6;
                    break;
                default:
                    key = 58;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
