/*
 * Gives a component its provider's search engine list and the acceptor that limits which engine
 * types are offered.
 */
package com.calnobex.commons.io.searchengine.data.providers;

import com.calnobex.commons.io.searchengine.SearchEngineAcceptor;
import com.calnobex.commons.io.searchengine.data.UseSearchEngineList;

public interface UseSearchEngineListInfoProvider {
    UseSearchEngineList getUseSearchEngineList();

    /** Which engine types may be offered. */
    SearchEngineAcceptor getSearchEngineAcceptor();
}
