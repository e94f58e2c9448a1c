/*
 * Lazily created singleton that holds nine factor types in a fixed order and builds the
 * outgoing-links analyzer once, from the sixth type. Every other analyzer getter goes through
 * unavailable, which picks a type by its array position and throws UnsupportedOperationException
 * carrying that type's name. getAllPopularityAnalyzers builds a new ordered set on each call, so
 * changing the returned set does not touch the array.
 */
package com.calnobex.commons.io.searchengine.analyzers;

import com.calnobex.commons.io.searchengine.data.SearchEngineFactorType;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The popularity factors and their analyzers. Only the outgoing-links analyzer works from the page
 * itself; the others ask outside services whose addresses are not part of this tree.
 */
public class PopularityAnalyzersList {
    public static int rawValueMode;

    private static PopularityAnalyzersList instance;

    /**
     * The positions used by unavailable and by types[5] refer to this order: 0 alexaRank, 3
     * googlePR, 5 outgoingLinks, 8 yahooPresence. Inserting or reordering entries shifts every one
     * of them.
     */
    private final SearchEngineFactorType[] types = {
        new AlexaRankFactorType("alexaRank"), new DMOZPresenceFactorType("dmozPresence"), new DomainAgeFactorType("domainAge"),
        new GooglePRFactorType("googlePR"), new MSNPopularityFactorType("msnPopularity"), new OutgoingLinksFactorType("outgoingLinks"),
        new TotalLinksFactorType("totalLinks"), new YahooPopularityFactorType("yahooPopularity"), new YahooPresenceFactorType("yahooPresence")};
    /**
     * Declared after types, so the array is already filled when this initializer reads types[5],
     * the outgoingLinks type.
     */
    private final SearchEngineFactorAnalyzer outgoingLinksAnalyzer = new OutgoingLinksAnalyzer(types[5]);

    public static synchronized PopularityAnalyzersList getInstance() {
        // Runs under the class lock, so concurrent first calls still create only one instance.
        if (instance == null) {
            instance = new PopularityAnalyzersList();
        }
        return instance;
    }

    /** The factor types. */
    public Set getAllPopularityAnalyzers() {
        return new LinkedHashSet(Arrays.asList(types));
    }

    public SearchEngineFactorAnalyzer getOutgoingLinksAnalyzer() {
        return outgoingLinksAnalyzer;
    }

    /**
     * Declared to return an analyzer so that callers can write return unavailable(n), but it
     * throws on every call.
     */
    private SearchEngineFactorAnalyzer unavailable(int type) {
        throw new UnsupportedOperationException(types[type].getName());
    }

    public SearchEngineFactorAnalyzer getAlexaPopularityAnalyzer() {
        return unavailable(0);
    }

    public SearchEngineFactorAnalyzer getDMOZPresenceAnalyzer() {
        return unavailable(1);
    }

    public SearchEngineFactorAnalyzer getDomainAgeAnalyzer() {
        return unavailable(2);
    }

    public SearchEngineFactorAnalyzer getGooglePRPopularityAnalyzer() {
        return unavailable(3);
    }

    public SearchEngineFactorAnalyzer getMSNPopularityAnalyzer() {
        return unavailable(4);
    }

    public SearchEngineFactorAnalyzer getTotalLinksAnalyzer() {
        return unavailable(6);
    }

    public SearchEngineFactorAnalyzer getYahooPopularityAnalyzer() {
        return unavailable(7);
    }

    public SearchEngineFactorAnalyzer getYahooPresenceAnalyzer() {
        return unavailable(8);
    }
}
