/*
 * Abstract engine type base that passes its name unchanged on to SearchEngineType.
 */
package com.calnobex.commons.io.searchengine;

import com.calnobex.commons.io.searchengine.data.SearchEngineType;

public abstract class SearchEngineList$YahooSearchEngineType extends SearchEngineType {
    protected SearchEngineList$YahooSearchEngineType(String type) {
        super(type);
    }
}
