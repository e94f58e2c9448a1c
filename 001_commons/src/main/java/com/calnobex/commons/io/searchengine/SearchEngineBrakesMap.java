/*
 * Keeps one brakes object per engine type in a static map, so all engines of a type wait through
 * it. Each lookup also sets the strategy passed in, so the latest caller's strategy governs that
 * type.
 */
package com.calnobex.commons.io.searchengine;

import com.calnobex.commons.io.searchengine.data.SearchEngineHumanEmulationStrategy;
import com.calnobex.commons.io.searchengine.data.SearchEngineType;

import java.util.HashMap;
import java.util.Map;

/** One SearchEngineBrakes per engine type, so all engines of a type share their delays. */
public class SearchEngineBrakesMap {
    private static final Map brakes = new HashMap();

    /**
     * Synchronized so that two threads asking for a new type cannot each create and store separate
     * brakes.
     */
    public static synchronized SearchEngineBrakes getBrakes(SearchEngineType type, SearchEngineHumanEmulationStrategy strategy) {
        SearchEngineBrakes typeBrakes = (SearchEngineBrakes) brakes.get(type);
        if (typeBrakes == null) {
            typeBrakes = new SearchEngineBrakes(strategy);
            brakes.put(type, typeBrakes);
        }
        typeBrakes.setStrategy(strategy);
        return typeBrakes;
    }
}
