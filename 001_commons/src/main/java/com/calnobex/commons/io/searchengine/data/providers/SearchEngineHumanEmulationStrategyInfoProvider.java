/*
 * Lets a component ask its provider for the human emulation strategy to use.
 */
package com.calnobex.commons.io.searchengine.data.providers;

import com.calnobex.commons.io.searchengine.data.SearchEngineHumanEmulationStrategy;

public interface SearchEngineHumanEmulationStrategyInfoProvider {
    SearchEngineHumanEmulationStrategy getSearchEngineHumanEmulationStrategy();
}
