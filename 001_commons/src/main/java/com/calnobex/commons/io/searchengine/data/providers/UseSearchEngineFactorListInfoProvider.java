/*
 * Lets a component ask its provider for the search engine factor list.
 */
package com.calnobex.commons.io.searchengine.data.providers;

import com.calnobex.commons.io.searchengine.data.UseSearchEngineFactorList;

public interface UseSearchEngineFactorListInfoProvider {
    UseSearchEngineFactorList getUseSearchEngineFactorList();
}
