/*
 * Accepts a search engine type only when the wrapped acceptor accepts it, the type reports itself
 * as supported and the use list contains it. The checks run in that order and stop at the first
 * false, so the use list is not consulted for types the delegate rejects.
 */
package com.calnobex.commons.io.searchengine.controllers;

import com.calnobex.commons.io.searchengine.SearchEngineAcceptor;
import com.calnobex.commons.io.searchengine.data.SearchEngineType;
import com.calnobex.commons.io.searchengine.data.UseSearchEngineList;

public class SelectSearchEnginesPanelController$SelectSearchEngineAcceptor
        extends SearchEngineAcceptor {
    private final UseSearchEngineList useList;
    private SearchEngineAcceptor delegate;

    public SelectSearchEnginesPanelController$SelectSearchEngineAcceptor(
            final SearchEngineAcceptor delegate, final UseSearchEngineList useList) {
        this.delegate = delegate;
        this.useList = useList;
    }

    @Override
    public boolean accept(final SearchEngineType searchEngineType) {
        return this.delegate.accept(searchEngineType)
                && searchEngineType.isSupported()
                && this.useList.contains(searchEngineType);
    }
}
