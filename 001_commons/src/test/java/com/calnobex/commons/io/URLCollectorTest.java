/*
 * Checks that URLCollector resolves the links of a page against the page's URL and strips
 * fragments. It lists each local link once, in the order found, and keeps links to other hosts in
 * a separate external set.
 */
package com.calnobex.commons.io;

import static org.junit.Assert.assertEquals;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class URLCollectorTest {
    @Test
    public void collectsEachLocalLinkOnceResolvedAndWithoutFragment() throws Exception {
        String page = "<a href='b.html'>b</a> <a href='/dir/c.htm#top'>c</a> <a href='http://localhost/dir/c.htm'>again</a>"
                + "<a href='http://other.example/x.html'>out</a> <a href='mailto:a@b.c'>mail</a> <a href='javascript:go()'>js</a>";
        URLCollector collector = new URLCollector(new URL("http://localhost/dir/a.html"), page);
        List urls = new ArrayList();
        for (Iterator it = collector.getUniqueUrls(URLCollector.URL_TYPE_LOCAL).iterator(); it.hasNext();) {
            urls.add(it.next().toString());
        }
        assertEquals("[http://localhost/dir/b.html, http://localhost/dir/c.htm]", urls.toString());
        // Links that are not local are kept apart, and only their count is checked.
        assertEquals(2, collector.getUniqueUrls(URLCollector.URL_TYPE_EXTERNAL).size());
    }
}
