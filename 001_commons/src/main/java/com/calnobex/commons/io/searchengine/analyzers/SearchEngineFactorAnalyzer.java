package com.calnobex.commons.io.searchengine.analyzers;

import com.calnobex.commons.io.PageReader;
import com.calnobex.commons.io.searchengine.data.SearchEngineFactorType;

import java.io.IOException;
import java.net.URL;

/** Measures one popularity factor of a site. */
public abstract class SearchEngineFactorAnalyzer {
    /**
     * The type is not kept.
     */
    protected SearchEngineFactorAnalyzer(SearchEngineFactorType type) {
    }

    /** The factor's value for the site, of the type's value field type. */
    public abstract Object check(PageReader pageReader, URL url) throws IOException, InterruptedException;
}
