package com.calnobex.commons.io.searchengine;

/** A query, the result page wanted and the number of results a page should hold. */
public class SearchEngineQuery {
    private final String query;
    private final int page;
    private final int urlsPerPage;

    public SearchEngineQuery(String query, int page, int urlsPerPage) {
        this.query = query;
        this.page = page;
        this.urlsPerPage = urlsPerPage;
    }

    public String getQuery() {
        return query;
    }

    public int getPage() {
        return page;
    }

    /**
     * The engine is ignored; every engine gets the same count.
     */
    public int getUrlsPerPage(SearchEngine searchEngine) {
        return urlsPerPage;
    }
}
