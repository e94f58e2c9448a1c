/*
 * Describes an integer-valued search-engine factor. It pairs the integer field type with the
 * list's Google PR analyzer and a GooglePRTableCellRenderer, which shows a GooglePRTextLabel, or a
 * blank label for null.
 */
package com.calnobex.commons.io.searchengine.analyzers;

import com.calnobex.commons.data.field.IntegerValueField;
import com.calnobex.commons.data.field.TypeValueField;
import com.calnobex.commons.io.searchengine.analyzers.renderers.GooglePRTableCellRenderer;
import com.calnobex.commons.io.searchengine.data.SearchEngineFactorType;

import javax.swing.table.TableCellRenderer;

class GooglePRFactorType extends SearchEngineFactorType {

    GooglePRFactorType(String id) {
        super(id);
    }

    public TypeValueField.Type getValueFieldType() {
        return IntegerValueField.INTEGER_TYPE;
    }

    /**
     * Each call builds a new renderer, and each renderer owns its own pair of reused labels.
     */
    public TableCellRenderer getCellRenderer() {
        return new GooglePRTableCellRenderer();
    }

    public SearchEngineFactorAnalyzer createAnalyzer(PopularityAnalyzersList list) {
        return list.getGooglePRPopularityAnalyzer();
    }
}
