/*
 * Describes a yes/no search-engine factor. Values use the boolean field type, the analyzer comes
 * from the list's Yahoo presence getter, and cells show through a YesNoTableCellRenderer.
 */
package com.calnobex.commons.io.searchengine.analyzers;

import com.calnobex.commons.data.field.BooleanValueField;
import com.calnobex.commons.data.field.TypeValueField;
import com.calnobex.commons.gui.YesNoTableCellRenderer;
import com.calnobex.commons.io.searchengine.data.SearchEngineFactorType;

import javax.swing.table.TableCellRenderer;

class YahooPresenceFactorType extends SearchEngineFactorType {

    YahooPresenceFactorType(String id) {
        super(id);
    }

    public TypeValueField.Type getValueFieldType() {
        return BooleanValueField.BOOLEAN_TYPE;
    }

    public SearchEngineFactorAnalyzer createAnalyzer(PopularityAnalyzersList list) {
        return list.getYahooPresenceAnalyzer();
    }

    /**
     * Builds a new renderer on each call; none is kept on this object.
     */
    public TableCellRenderer getCellRenderer() {
        return new YesNoTableCellRenderer();
    }
}
