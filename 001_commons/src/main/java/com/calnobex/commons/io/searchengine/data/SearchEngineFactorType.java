/*
 * Base for a popularity factor identified by the id it is built with, which serves as both its
 * name and its toString. Subclasses give the value field type and build the analyzer from a
 * PopularityAnalyzersList. By default each call returns a new plain cell renderer, and the type
 * has no icon.
 */
package com.calnobex.commons.io.searchengine.data;

import com.calnobex.commons.data.field.TypeValueField;
import com.calnobex.commons.io.searchengine.analyzers.PopularityAnalyzersList;
import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorAnalyzer;

import javax.swing.ImageIcon;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/** A factor of a site's popularity that an analyzer measures. */
public abstract class SearchEngineFactorType {
    /**
     * Equality is by identity, because no equals is defined here. Two types with the same id
     * differ in sets such as UseSearchEngineFactorList.
     */
    private final String id;

    protected SearchEngineFactorType(String id) {
        this.id = id;
    }

    public abstract TypeValueField.Type getValueFieldType();

    public abstract SearchEngineFactorAnalyzer createAnalyzer(PopularityAnalyzersList list);

    public TableCellRenderer getCellRenderer() {
        return new DefaultTableCellRenderer();
    }

    public String getName() {
        return id;
    }

    public ImageIcon getIcon() {
        return null;
    }

    public String toString() {
        return id;
    }
}
