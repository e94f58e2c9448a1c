package com.calnobex.commons.io.searchengine;

import com.calnobex.commons.io.searchengine.data.SearchEngineHumanEmulationStrategy;
import com.calnobex.commons.io.searchengine.data.SearchEngineType;
import com.calnobex.commons.io.searchengine.data.SearchEnginesSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/** The search engine types the program knows. */
public class SearchEngineList {
    public static boolean countQueries;

    private static SearchEngineList instance;

    private final SearchEngineType msnType = new MSNSearchEngineCreator("msn");
    private final SearchEngineType yahooType = new YahooSearchEngineCreator("yahoo");
    /**
     * This fixed order sets the order of the lists handed out.
     */
    private final List types = Arrays.asList(new SearchEngineType[] {msnType, yahooType});

    public static synchronized SearchEngineList getInstance() {
        if (instance == null) {
            instance = new SearchEngineList();
        }
        return instance;
    }

    /**
     * Returns a new list in the fixed order, which the caller may change.
     */
    public List getAcceptedSearchEngineTypes(SearchEngineAcceptor acceptor) {
        List accepted = new ArrayList();
        for (Iterator it = types.iterator(); it.hasNext();) {
            SearchEngineType type = (SearchEngineType) it.next();
            if (acceptor.accept(type)) {
                accepted.add(type);
            }
        }
        return accepted;
    }

    /** The engines of the major types are listed apart from the others. */
    public static boolean isMajor(SearchEngineType type) {
        // True whenever a type keeps the major type its constructor made, since both names are the
        // type string.
        return type.getMajorType().getName().equals(type.toString());
    }

    /** The site's query address and result pages are not part of this tree. */
    public SearchEngine getMSNSearchEngine(SearchEngineHumanEmulationStrategy humanEmulationStrategy) {
        // Always throws, with the type's name as the message.
        throw new UnsupportedOperationException(msnType.toString());
    }

    /** The site's query address and result pages are not part of this tree. */
    public SearchEngine getYahooSearchEngine(SearchEngineHumanEmulationStrategy humanEmulationStrategy, SearchEnginesSettings settings) {
        // Always throws, with the type's name as the message.
        throw new UnsupportedOperationException(yahooType.toString());
    }
}
