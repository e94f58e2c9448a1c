/*
 * Renders Alexa rank integers as text through the parent quad renderer. Static helpers give the
 * same text and a colour for use outside a table.
 */
package com.calnobex.commons.io.searchengine.analyzers.renderers;

import com.calnobex.commons.gui.ctable.FixedValueSingleColorQuadTableCellRenderrer;

import java.awt.Color;

public class AlexaRankTableCellRenderer extends FixedValueSingleColorQuadTableCellRenderrer {

    private static final String unknownRankText = "".intern();

    public AlexaRankTableCellRenderer() {
        super(4, 2, 1000000, 100000, 0);
    }

    /**
     * Casts to Integer, so any other cell value type throws ClassCastException.
     */
    protected Object formatValue(Object object) {
        return getAlexaRankStr((Integer) object);
    }

    /**
     * Null stays null, Integer.MAX_VALUE yields unknownRankText, and any other rank prints in
     * decimal, so 1234 gives "1234".
     */
    public static String getAlexaRankStr(Integer rank) {
        return rank == null ? null : rank == Integer.MAX_VALUE ? unknownRankText : rank.toString();
    }

    /**
     * Uses the same three bounds the constructor passes last: 1000000, 100000 and 0.
     */
    public static Color getAlexaColor(Double rank) {
        return getColor(rank, 1E06, 100000.0, 0.0, true);
    }

}
