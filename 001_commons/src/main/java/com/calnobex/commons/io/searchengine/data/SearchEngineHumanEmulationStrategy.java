/*
 * Record of whether to emulate a person, plus two delay intervals: 5 to 15 seconds between pages
 * and 20 to 60 seconds between queries by default. The flag is stored through a boolean record
 * field and starts off. The intervals are fixed objects changed in place, so anyone holding one
 * sees later changes. setToDefault restores the four seconds but leaves the flag.
 */
package com.calnobex.commons.io.searchengine.data;

import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.BooleanValueField;

/** Whether and how long to wait between queries and between result pages. */
public class SearchEngineHumanEmulationStrategy extends RecordBean {
    public static final String PROPERTY_USE_HUMAN_EMULATION = "useHumanEmulation";
    private static final BooleanValueField USE = new BooleanValueField(PROPERTY_USE_HUMAN_EMULATION, SearchEngineHumanEmulationStrategy.class);
    /**
     * The order is pages from, pages to, queries from, queries to. Both the field initializers and
     * setToDefault index the array this way.
     */
    static final int[] DEFAULT_SECONDS = {5, 15, 20, 60};

    private final SecondsInterval betweenPages = new SecondsInterval(DEFAULT_SECONDS[0], DEFAULT_SECONDS[1]);
    private final SecondsInterval betweenQueries = new SecondsInterval(DEFAULT_SECONDS[2], DEFAULT_SECONDS[3]);

    public SearchEngineHumanEmulationStrategy() {
        super(null);
        // Sets the flag explicitly so it holds false from the start, ready for isUseHumanEmulation
        // to cast and unbox.
        setUseHumanEmulation(false);
    }

    public boolean isUseHumanEmulation() {
        return ((Boolean) get(USE)).booleanValue();
    }

    public void setUseHumanEmulation(boolean use) {
        set(USE, Boolean.valueOf(use));
    }

    public SecondsInterval getBetweenPages() {
        return betweenPages;
    }

    public SecondsInterval getBetweenQueries() {
        return betweenQueries;
    }

    /** Puts the delays back to their defaults. */
    public void setToDefault() {
        betweenPages.setFrom(DEFAULT_SECONDS[0]);
        betweenPages.setTo(DEFAULT_SECONDS[1]);
        betweenQueries.setFrom(DEFAULT_SECONDS[2]);
        betweenQueries.setTo(DEFAULT_SECONDS[3]);
    }
}
