/*
 * Base for engines that run queries over the web, each holding brakes that pace its queries and
 * page turns.
 */
package com.calnobex.commons.io.searchengine;

import com.calnobex.commons.io.searchengine.data.SearchEngineHumanEmulationStrategy;
import com.calnobex.commons.io.searchengine.data.SearchEngineType;

public abstract class WebBasedSearchEngine extends SearchEngine {
    private SearchEngineBrakes brakes;

    protected WebBasedSearchEngine(SearchEngineType type, SearchEngineHumanEmulationStrategy humanEmulationStrategy) {
        super(type);

        // Brakes come from a shared map keyed by engine type and emulation strategy.
        this.brakes = SearchEngineBrakesMap.getBrakes(type, humanEmulationStrategy);
    }

    static SearchEngineBrakes getBrakes(WebBasedSearchEngine webBasedSearchEngine) {
        return webBasedSearchEngine.brakes;
    }
}
