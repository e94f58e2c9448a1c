/*
 * Controller for a panel where the user picks search engines from those a provider permits. Each
 * refreshData fetches the provider, narrows the global engine list with a combined acceptor and
 * installs a fresh selection model for that list. collectData hands the table's selected records
 * to the subclass. Two names are prepared once, when the class loads: the provider class name and
 * the key for the empty-selection error message.
 */
package com.calnobex.commons.io.searchengine.controllers;

import com.calnobex.commons.gui.ctable.SelectableTableModel$IsSelectedRecord;
import com.calnobex.commons.io.searchengine.SearchEngineAcceptor;
import com.calnobex.commons.io.searchengine.SearchEngineList;
import com.calnobex.commons.io.searchengine.data.UseSearchEngineList;
import com.calnobex.commons.io.searchengine.data.providers.UseSearchEngineListInfoProvider;
import com.calnobex.commons.util.CommonsStringKey;

import java.util.List;

public abstract class SelectSearchEnginesPanelController
        extends SearchEnginesPanelController {
    static Class providerClass;
    /**
     * Index 0 holds the provider class name used by refreshData; index 1 holds the message key
     * passed to the superclass.
     */
    private static final String[] lookupNames;

    static {
        lookupNames = new String[] {
                decrypt(""),
                decrypt("") };
    }

    protected SelectSearchEnginesPanelController(
            final SelectableTableModel$IsSelectedRecord selectedRecord) {
        // The error key is built from the second lookup name, which is ready here because class
        // loading runs the static block before any constructor.
        super(selectedRecord, new CommonsStringKey(
                SelectSearchEnginesPanelController.lookupNames[1]));
    }

    @Override
    public void collectData() {
        // The selection is read from the table's selected records, and the subclass decides what
        // to do with them.
        this.collectSelectedSearchEngines(this.panelView
                .getSearchEnginesTable().getSelectedRecords());
    }

    protected abstract void collectSelectedSearchEngines(List selectedSearchEngines);

    @Override
    protected void refreshData() {
        final UseSearchEngineListInfoProvider provider = (UseSearchEngineListInfoProvider) this
                .getProvider((SelectSearchEnginesPanelController.providerClass == null) ? (SelectSearchEnginesPanelController.providerClass = loadClass(SelectSearchEnginesPanelController.lookupNames[0]))
                        : SelectSearchEnginesPanelController.providerClass);
        final UseSearchEngineList useSearchEngineList = provider
                .getUseSearchEngineList();
        // Only types that pass the provider's acceptor, report themselves as supported and appear
        // on the use list end up in the table.
        this.searchEngineTypesList = SearchEngineList
                .getInstance()
                .getAcceptedSearchEngineTypes(
                        new SelectSearchEnginesPanelController$SelectSearchEngineAcceptor(
                                provider.getSearchEngineAcceptor(),
                                useSearchEngineList));
        // A new model is built on every refresh, so selections are seeded again from the selected
        // record rather than carried over from the previous model.
        this.setSearchEnginesTableData(new SearchEnginesPanelController$SelectSearchEnginesComponentModelImpl(
                this, this.searchEngineTypesList));
    }

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    // Decodes an obfuscated string constant.
    private static String decrypt(String encoded) {
        // Uses the same position-keyed XOR as the other controllers in this package, but with its
        // own five keys.
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 57;
                    break;
                case 1:
                    key = 71;
                    break;
                case 2:
                    key = 100;
                    break;
                case 3:
                    key = 70;
                    break;
                default:
                    key = 13;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
