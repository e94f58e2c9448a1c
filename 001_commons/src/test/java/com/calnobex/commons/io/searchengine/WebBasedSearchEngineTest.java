/*
 * Runs a web-based search parser against a LocalSite that serves numbered result pages. The tests
 * check paging forward and back, retries across page readers, and the outgoing-links analyzer.
 * LocalEngine is a bare engine whose type creates no engine. Results finds the next and previous
 * page URLs by looking for next= and prev= markers in the page text. The Before method gives each
 * test a fresh site and the After method stops it.
 */
package com.calnobex.commons.io.searchengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calnobex.commons.io.LocalSite;
import com.calnobex.commons.io.PageReader;
import com.calnobex.commons.io.PageReaderManager;
import com.calnobex.commons.io.PageReaderSettings;
import com.calnobex.commons.io.searchengine.analyzers.PopularityAnalyzersList;
import com.calnobex.commons.io.searchengine.data.SearchEngineHumanEmulationStrategy;
import com.calnobex.commons.io.searchengine.data.SearchEngineType;
import com.calnobex.commons.io.searchengine.data.SearchEnginesSettings;

import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class WebBasedSearchEngineTest {
    private LocalSite site;

    /** An engine whose result pages are /search?p=N on the local site; a page links its neighbours. */
    private class LocalEngine extends WebBasedSearchEngine {
        LocalEngine() {
            super(new SearchEngineType("local") {
                public SearchEngine createSearchEngine(SearchEngineHumanEmulationStrategy s, SearchEngineList l, SearchEnginesSettings t) {
                    return null;
                }
            }, null);
        }
    }

    /**
     * Result pages that find their neighbours by looking for markers in pageText rather than
     * parsing real HTML.
     */
    private class Results extends WebBasedSearchEngine$WebBasedSearchResults {
        Results(WebBasedSearchEngine engine, WebBasedSearchEngine$WebBasedSearchEngineParser parser, PageReaderManager manager, String text, int page, int urls) {
            super(engine, parser, manager, text, page, urls);
        }

        /**
         * Finds rel= in the text and takes the URL up to the next space, so every marker must end
         * with a space. For example, on page 1 link("next") returns the /search?p=2 URL. When
         * there is no marker the result is null.
         */
        private URL link(String rel) throws java.net.MalformedURLException {
            int at = pageText.indexOf(rel + "=");
            return at < 0 ? null : new URL(pageText.substring(at + rel.length() + 1, pageText.indexOf(' ', at)));
        }

        protected URL getNextPageURL() throws java.net.MalformedURLException {
            return link("next");
        }

        protected URL getPreviousPageURL() throws java.net.MalformedURLException {
            return link("prev");
        }
    }

    @Before
    public void startSite() throws Exception {
        site = new LocalSite();
        // Page 1 only links forward and page 2 only links back, so the chain has two pages.
        site.pages.put("/search?p=1", "results 1 next=" + site.url("/search?p=2") + " ");
        site.pages.put("/search?p=2", "results 2 prev=" + site.url("/search?p=1") + " ");
    }

    @After
    public void stopSite() {
        site.stop();
    }

    @Test
    public void parserReadsAPageAndGoesToTheNextAndPreviousPage() throws Exception {
        final WebBasedSearchEngine engine = new LocalEngine();
        WebBasedSearchEngine$WebBasedSearchEngineParser parser = new WebBasedSearchEngine$WebBasedSearchEngineParser(engine) {
            // Maps the query's page number to a site path, so page 1 gives /search?p=1.
            public URL getSearchQueryURL(SearchEngineQuery query) throws java.net.MalformedURLException {
                return site.url("/search?p=" + query.getPage());
            }

            protected SearchResults createSearchResult(PageReaderManager manager, String text, int page, int urls) {
                return new Results(engine, this, manager, text, page, urls);
            }
        };
        // Searches for "seo" on page 1 with 10 URLs per page.
        Results first = (Results) parser.search(new PageReaderSettings(), new SearchEngineQuery("seo", 1, 10));
        // Follows the next= marker on page 1. The new results report page 2 and keep the page size
        // of 10.
        Results second = (Results) first.getNextPageSearch();
        assertEquals(2, second.getPage());
        assertEquals(10, second.getUrlsPerPage());
        Results back = (Results) second.getPreviousPageSearch();
        assertEquals(1, back.getPage());
        // Going back reads page 1 again and must produce the same text.
        assertEquals(first.pageText, back.pageText);
        // Page 2 has no next= marker, so there is no next search.
        assertNull(second.getNextPageSearch());
    }

    @Test
    public void failedReadsFallBackToTheNextReaderUntilNoneIsLeft() throws Exception {
        // Three readers, so a failing URL is expected to be requested three times before the read
        // gives up.
        PageReaderManager manager = new PageReaderManager(new PageReaderSettings(), 3);
        WebBasedSearchEngine engine = new LocalEngine();
        WebBasedSearchEngine$WebBasedSearchEngineParser parser = new WebBasedSearchEngine$WebBasedSearchEngineParser(engine) {
            // Stubs only: this test passes its URL straight to searchWithPageReaders.
            public URL getSearchQueryURL(SearchEngineQuery query) {
                return null;
            }

            protected SearchResults createSearchResult(PageReaderManager m, String text, int page, int urls) {
                return null;
            }
        };
        try {
            // /missing has no page on the site, so each reader's attempt fails.
            parser.searchWithPageReaders(manager, site.url("/missing"), 1, 10);
        } catch (java.io.IOException e) {
            assertEquals(3, site.requests.size());
            return;
        }
        // Reached only when no IOException was thrown, which fails the test.
        throw new AssertionError();
    }

    @Test
    public void outgoingLinksAnalyzerCountsLinksToOtherHosts() throws Exception {
        // Two links point to other hosts and one is a relative link back to the site.
        site.pages.put("/", "<a href='http://one.example/'>1</a><a href='http://two.example/x'>2</a><a href='/local'>3</a>");
        Object links = PopularityAnalyzersList.getInstance().getOutgoingLinksAnalyzer().check(new PageReader(new PageReaderSettings()), site.url("/"));
        // Only the links to one.example and two.example are counted.
        assertEquals(new Integer(2), links);
    }
}
