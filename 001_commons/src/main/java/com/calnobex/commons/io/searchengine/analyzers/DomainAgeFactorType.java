/*
 * Describes a date-valued search-engine factor. It pairs the date field type with the list's
 * domain age analyzer and a DomainAgeTableCellRenderer, which turns the stored Date into an age
 * string.
 */
package com.calnobex.commons.io.searchengine.analyzers;

import com.calnobex.commons.data.field.DateValueField;
import com.calnobex.commons.data.field.TypeValueField;
import com.calnobex.commons.io.searchengine.analyzers.renderers.DomainAgeTableCellRenderer;
import com.calnobex.commons.io.searchengine.data.SearchEngineFactorType;

import javax.swing.table.TableCellRenderer;

class DomainAgeFactorType extends SearchEngineFactorType {

    DomainAgeFactorType(String id) {
        super(id);
    }

    public TypeValueField.Type getValueFieldType() {
        return DateValueField.DATE_TYPE;
    }

    public SearchEngineFactorAnalyzer createAnalyzer(PopularityAnalyzersList list) {
        return list.getDomainAgeAnalyzer();
    }

    /**
     * Returns a new renderer on each call; nothing is cached here.
     */
    public TableCellRenderer getCellRenderer() {
        return new DomainAgeTableCellRenderer();
    }
}
