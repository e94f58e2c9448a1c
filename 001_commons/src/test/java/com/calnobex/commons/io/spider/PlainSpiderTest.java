/*
 * Crawls a small LocalSite with PlainSpider, limited to HTML pages, and records the path of each
 * page given to proceedPage, in visit order. One test follows every link. The other stops at a
 * depth limit. Both check which pages were read, and the first also checks that an image link is
 * never requested.
 */
package com.calnobex.commons.io.spider;

import static org.junit.Assert.assertEquals;

import com.calnobex.commons.io.LocalSite;
import com.calnobex.commons.io.PageReader;
import com.calnobex.commons.io.PageReaderSettings;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PlainSpiderTest {
    private LocalSite site;
    /**
     * Filled by proceedPage during a crawl. A new test instance starts each test with an empty
     * list.
     */
    private final List pages = new ArrayList();

    @Before
    public void startSite() throws Exception {
        site = new LocalSite();
        site.pages.put("/", "<a href='a.html'>a</a><a href='b.php'>b</a><a href='logo.jpg'>logo</a>");
        // a.html links back to the start page and to b.php again, so these repeated links test
        // that each page is read once.
        site.pages.put("/a.html", "<a href='/'>home</a><a href='b.php'>b</a><a href='c.html'>c</a>");
        // With #x dropped, this link points at a.html, which must not count as a new page.
        site.pages.put("/b.php", "<a href='a.html#x'>a</a>");
        site.pages.put("/c.html", "no links");
    }

    @After
    public void stopSite() {
        site.stop();
    }

    private void crawl(SpiderLimit limit) throws Exception {
        PlainSpider spider = new PlainSpider(SpiderFilter.HTML_PAGES, limit, new PageReader(new PageReaderSettings())) {
            protected boolean handleIOException(URL url, IOException e) {
                return false;
            }

            protected void proceedPage(URL url, String pageText) {
                pages.add(url.getPath());
            }
        };
        // Crawls from the start page.
        spider.collectURLs(site.url("/"));
    }

    @Test
    public void crawlsEachHtmlPageOfTheSiteOnce() throws Exception {
        crawl(new SpiderLimit() {
            public boolean check(Spider spider, SpiderTask parentTask) {
                return true;
            }
        });
        // Every page appears once, although a.html and b.php link to pages already seen. b.php
        // passes the HTML filter along with the .html pages.
        assertEquals("[/, /a.html, /b.php, /c.html]", pages.toString());
        // the picture is filtered out by its extension and never read
        assertEquals(false, site.requests.contains("/logo.jpg"));
    }

    @Test
    public void stopsFollowingLinksBeyondTheLimit() throws Exception {
        crawl(new SpiderLimit() {
            public boolean check(Spider spider, SpiderTask parentTask) {
                // Links are followed only from a task at depth 0, the start page, so c.html, which
                // only a.html links to, is never read.
                return parentTask.getDeep() < 1;
            }
        });
        assertEquals("[/, /a.html, /b.php]", pages.toString());
    }
}
