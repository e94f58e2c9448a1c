/*
 * Describes one integer-valued search-engine factor. It pairs the integer field type with the
 * Alexa analyzer held by a PopularityAnalyzersList and an AlexaRankTableCellRenderer for display.
 */
package com.calnobex.commons.io.searchengine.analyzers;

import com.calnobex.commons.data.field.IntegerValueField;
import com.calnobex.commons.data.field.TypeValueField;
import com.calnobex.commons.io.searchengine.analyzers.renderers.AlexaRankTableCellRenderer;
import com.calnobex.commons.io.searchengine.data.SearchEngineFactorType;

import javax.swing.table.TableCellRenderer;

class AlexaRankFactorType extends SearchEngineFactorType {

    AlexaRankFactorType(String id) {
        super(id);
    }

    public TypeValueField.Type getValueFieldType() {
        return IntegerValueField.INTEGER_TYPE;
    }

    /**
     * Does not build an analyzer; it returns whatever the list's getter gives, so the list decides
     * which instance is used.
     */
    public SearchEngineFactorAnalyzer createAnalyzer(PopularityAnalyzersList list) {
        return list.getAlexaPopularityAnalyzer();
    }

    public TableCellRenderer getCellRenderer() {
        return new AlexaRankTableCellRenderer();
    }
}
