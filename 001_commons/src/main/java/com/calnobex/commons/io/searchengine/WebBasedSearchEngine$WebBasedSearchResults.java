/*
 * Holds one fetched result page plus the parser and reader manager that produced it, so the
 * subclass only supplies neighbour page URLs and paging reuses the same fetch path with its
 * fallback.
 */
package com.calnobex.commons.io.searchengine;

import com.calnobex.commons.io.PageReaderManager;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public abstract class WebBasedSearchEngine$WebBasedSearchResults extends SearchResults {

    private WebBasedSearchEngine$WebBasedSearchEngineParser parser;
    private final WebBasedSearchEngine engine;
    protected PageReaderManager pageReaderManager;
    protected String pageText;

    protected WebBasedSearchEngine$WebBasedSearchResults(WebBasedSearchEngine searchEngine, WebBasedSearchEngine$WebBasedSearchEngineParser parser, PageReaderManager pageReaderManager, String pageText, int page, int urlsOnPage) {
        super( page, urlsOnPage);
        this.engine = searchEngine;
        this.parser = parser;
        this.pageReaderManager = pageReaderManager;
        this.pageText = pageText;
    }

    protected abstract URL getNextPageURL() throws MalformedURLException;

    protected abstract URL getPreviousPageURL() throws MalformedURLException;

    /**
     * Waits on the engine's page brake, then searches the next page URL; a null URL means there is
     * no next page and null is returned. From page 2 the new results are numbered page 3 and keep
     * this page's URL count.
     */
    public SearchResults getNextPageSearch() throws IOException, InterruptedException {
        WebBasedSearchEngine.getBrakes(this.engine).waitPage();
        URL url = this.getNextPageURL();
        return url != null?this.parser.searchWithPageReaders(this.pageReaderManager, url, this.page + 1, this.getUrlsPerPage()):null;
    }

    /**
     * Mirrors next-page paging, numbering the result one lower.
     */
    public SearchResults getPreviousPageSearch() throws IOException, InterruptedException {
        WebBasedSearchEngine.getBrakes(this.engine).waitPage();
        URL url = this.getPreviousPageURL();
        return url != null?this.parser.searchWithPageReaders(this.pageReaderManager, url, this.page - 1, this.getUrlsPerPage()):null;
    }
}
