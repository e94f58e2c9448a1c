package com.calnobex.commons.io.searchengine;

import java.io.IOException;

/** One page of results of a query. */
public abstract class SearchResults {
    /**
     * Not final, so subclasses may change the page number; the page size stays fixed.
     */
    protected int page;
    private final int urlsPerPage;

    protected SearchResults(int page, int urlsPerPage) {
        this.page = page;
        this.urlsPerPage = urlsPerPage;
    }

    public int getPage() {
        return page;
    }

    public int getUrlsPerPage() {
        return urlsPerPage;
    }

    /** @return the next page, or null after the last one */
    public abstract SearchResults getNextPageSearch() throws IOException, InterruptedException;

    /** @return the previous page, or null on the first one */
    public abstract SearchResults getPreviousPageSearch() throws IOException, InterruptedException;
}
