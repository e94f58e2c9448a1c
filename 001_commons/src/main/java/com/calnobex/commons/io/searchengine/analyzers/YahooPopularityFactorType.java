/*
 * Describes an integer-valued search-engine factor whose analyzer comes from the list's Yahoo
 * popularity getter. Unlike the Alexa, Google PR and presence types, it does not override
 * getCellRenderer.
 */
package com.calnobex.commons.io.searchengine.analyzers;

import com.calnobex.commons.data.field.IntegerValueField;
import com.calnobex.commons.data.field.TypeValueField;
import com.calnobex.commons.io.searchengine.data.SearchEngineFactorType;

class YahooPopularityFactorType extends SearchEngineFactorType {

    YahooPopularityFactorType(String id) {
        super(id);
    }

    public TypeValueField.Type getValueFieldType() {
        return IntegerValueField.INTEGER_TYPE;
    }

    public SearchEngineFactorAnalyzer createAnalyzer(PopularityAnalyzersList list) {
        return list.getYahooPopularityAnalyzer();
    }
}
