/*
 * Filter that says whether a search engine type is wanted, as getAcceptedSearchEngineTypes uses
 * it.
 */
package com.calnobex.commons.io.searchengine;

import com.calnobex.commons.io.searchengine.data.SearchEngineType;

public abstract class SearchEngineAcceptor {
    public abstract boolean accept(SearchEngineType searchEngineType);
}
