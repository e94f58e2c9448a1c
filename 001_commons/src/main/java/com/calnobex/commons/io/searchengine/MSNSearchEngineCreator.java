/*
 * Factory entry for the MSN engine type that builds its engine by asking the shared
 * SearchEngineList for one, passing only the human emulation strategy and ignoring the settings
 * argument.
 */
package com.calnobex.commons.io.searchengine;

import com.calnobex.commons.io.searchengine.data.SearchEngineHumanEmulationStrategy;
import com.calnobex.commons.io.searchengine.data.SearchEnginesSettings;

class MSNSearchEngineCreator extends SearchEngineList$MSNSearchEngineType {

   MSNSearchEngineCreator(String type) {
      super(type);
   }

   public SearchEngine createSearchEngine(SearchEngineHumanEmulationStrategy humanEmulationStrategy, SearchEngineList list, SearchEnginesSettings settings) {
      return list.getMSNSearchEngine(humanEmulationStrategy);
   }
}
