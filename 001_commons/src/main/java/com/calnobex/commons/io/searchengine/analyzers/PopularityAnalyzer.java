/*
 * Base for factor analyzers that score a query or a URL as an integer, read through a given
 * PageReader.
 */
package com.calnobex.commons.io.searchengine.analyzers;

import com.calnobex.commons.io.PageReader;
import com.calnobex.commons.io.searchengine.data.SearchEngineFactorType;

import java.io.IOException;
import java.net.URL;

public abstract class PopularityAnalyzer extends SearchEngineFactorAnalyzer {
    protected PopularityAnalyzer( SearchEngineFactorType type) {
        super( type);
    }

    public abstract int analyze(PageReader pageReader, String query) throws IOException, InterruptedException;

    public abstract int analyze(PageReader pageReader, URL url) throws IOException, InterruptedException;

    /**
     * Boxes the URL score so it fits the generic Object result of check.
     */
    public Object check(PageReader pageReader, URL url) throws IOException, InterruptedException {
        return new Integer(this.analyze(pageReader, url));
    }
}
