package com.calnobex.commons.io.searchengine;

import com.calnobex.commons.io.PageReaderSettings;

import java.io.IOException;

/** Runs a query on a search engine and reads its results. */
public abstract class SearchEngine$SearchEngineParser {
    /**
     * The engine argument is not kept.
     */
    public SearchEngine$SearchEngineParser(SearchEngine searchEngine) {
    }

    /**
     * Returns one page of results; it may wait, so it can be interrupted.
     */
    protected abstract SearchResults search(PageReaderSettings settings, SearchEngineQuery query) throws IOException, InterruptedException;
}
