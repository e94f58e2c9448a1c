/*
 * Base for search engines. Each engine is bound, for its whole life, to the type passed to its
 * constructor.
 */
package com.calnobex.commons.io.searchengine;

import com.calnobex.commons.io.searchengine.data.SearchEngineType;

public abstract class SearchEngine {
    private final SearchEngineType type;

    protected SearchEngine(SearchEngineType type) {
        this.type = type;
    }

    public SearchEngineType getType() {
        return type;
    }
}
