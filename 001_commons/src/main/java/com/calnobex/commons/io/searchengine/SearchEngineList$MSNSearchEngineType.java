/*
 * Abstract engine type base that passes its name unchanged to SearchEngineType.
 */
package com.calnobex.commons.io.searchengine;

import com.calnobex.commons.io.searchengine.data.SearchEngineType;

public abstract class SearchEngineList$MSNSearchEngineType extends SearchEngineType {
    protected SearchEngineList$MSNSearchEngineType(String type) {
        super(type);
    }
}
