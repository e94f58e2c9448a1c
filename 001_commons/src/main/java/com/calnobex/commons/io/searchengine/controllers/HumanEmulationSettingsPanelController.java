/*
 * Binds a human-emulation strategy, fetched from a provider, to a settings panel with a use
 * checkbox and two from/to spinner pairs: one pair for the delay between result pages and one for
 * the delay between queries. createView must run before refreshData, because refreshData binds to
 * the widgets that createView builds. Each refreshData call fetches the strategy again and rebinds
 * every widget. The two listeners receive this controller, and the static getters give package
 * code access to its current strategy and view.
 */
package com.calnobex.commons.io.searchengine.controllers;

import com.calnobex.commons.bind.Bindings;
import com.calnobex.commons.controllers.Controller;
import com.calnobex.commons.controllers.PanelController;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.io.searchengine.data.SearchEngineHumanEmulationStrategy;
import com.calnobex.commons.io.searchengine.data.SecondsInterval;
import com.calnobex.commons.io.searchengine.data.providers.SearchEngineHumanEmulationStrategyInfoProvider;
import com.calnobex.commons.io.searchengine.views.HumanEmulationSettingsPanelView;

public class HumanEmulationSettingsPanelController extends PanelController {

    private HumanEmulationSettingsPanelView view;

    private SearchEngineHumanEmulationStrategy strategy;

    /**
     * Provider class, loaded by name on the first refreshData of any instance and reused by every
     * instance after that.
     */
    static Class providerClass;
    private static final String providerClassName;

    static {
        providerClassName = decrypt("");
    }

    @Override
    protected void initController() throws Exception {
    }

    @Override
    protected LocalizedPanel createView() {
        view = new HumanEmulationSettingsPanelView();
        // Each listener holds this controller and is attached only once, when the view is built,
        // not on each refresh.
        view.getSetToDefaultButton().addActionListener(new HumanEmulationSetToDefaultListener(this));
        view.getUseCheckBox().addActionListener(new HumanEmulationControlsListener(this));
        return this.view;
    }

    @Override
    protected void refreshData() throws Exception {
        boolean backpropagating = SearchEnginesPanelController.abortLoops;
        // Resolves the provider class lazily: the first call stores the loaded Class in the static
        // field and later calls reuse it, so a missing class surfaces on the first refresh as the
        // NoClassDefFoundError thrown by loadClass.
        this.strategy = ((SearchEngineHumanEmulationStrategyInfoProvider) getProvider(providerClass == null
                ? (providerClass = loadClass(providerClassName)) : providerClass))
                .getSearchEngineHumanEmulationStrategy();
        SecondsInterval delayBetweenNextPage = strategy.getBetweenPages();
        SecondsInterval delayBetweenQueries = strategy.getBetweenQueries();

        // Each call ties one widget to one named property; the two interval objects come from the
        // strategy just fetched, so a later refresh binds to whatever intervals the provider
        // returns then.
        Bindings.bind(view.getUseCheckBox(), strategy, SearchEngineHumanEmulationStrategy.PROPERTY_USE_HUMAN_EMULATION);
        Bindings.bind(view.getDelayBetweenNextPageFromSpinner(), delayBetweenNextPage, SecondsInterval.PROPERTY_FROM);
        Bindings.bind(view.getDelayBetweenNextPageToSpinner(), delayBetweenNextPage, SecondsInterval.PROPERTY_TO);
        Bindings.bind(view.getDelayBetweenQueriesFromSpinner(), delayBetweenQueries, SecondsInterval.PROPERTY_FROM);
        Bindings.bind(view.getDelayBetweenQueriesToSpinner(), delayBetweenQueries, SecondsInterval.PROPERTY_TO);

        view.setHumanEmulationControlsEnabled();
        if(backpropagating) {
            int cyclomatic = Controller.loopCounter;
            cyclomatic = cyclomatic + 1;
            Controller.loopCounter = cyclomatic;
        }
    }

    static SearchEngineHumanEmulationStrategy getStrategy(HumanEmulationSettingsPanelController controller) {
        return controller.strategy;
    }

    static HumanEmulationSettingsPanelView getView(HumanEmulationSettingsPanelController controller) {
        return controller.view;
    }

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into an unchecked error and keeps the original as its
            // cause, so the ternary in refreshData can call this inline without a try block.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    // Decodes an obfuscated string constant.
    private static String decrypt(String encoded) {
        // XORs each character with a key chosen by its position modulo 5, so the five keys repeat:
        // index 7 uses the same key as index 2. Applying the same XOR twice gives back the input.
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 22;
                    break;
                case 1:
                    key = 5;
                    break;
                case 2:
                    key = 105;
                    break;
                case 3:
                    key = 70;
                    break;
                default:
                    key = 50;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        // intern returns the pooled instance shared by all equal strings.
        return new String(chars).intern();
    }
}
