/*
 * Reads a page and counts the unique links that URLCollector classes as external. The String form
 * parses the query as a URL first, so a malformed string fails with MalformedURLException, which
 * is an IOException.
 */
package com.calnobex.commons.io.searchengine.analyzers;

import com.calnobex.commons.io.PageReader;
import com.calnobex.commons.io.URLCollector;
import com.calnobex.commons.io.searchengine.data.SearchEngineFactorType;

import java.io.IOException;
import java.net.URL;

/** Counts the distinct links of a page that lead to other hosts. */
class OutgoingLinksAnalyzer extends PopularityAnalyzer {

    OutgoingLinksAnalyzer(SearchEngineFactorType type) {
        super(type);
    }

    public int analyze(PageReader pageReader, String query) throws IOException, InterruptedException {
        return analyze(pageReader, new URL(query));
    }

    public int analyze(PageReader pageReader, URL url) throws IOException, InterruptedException {
        return new URLCollector(url, pageReader.readPage(url)).getUniqueUrls(URLCollector.URL_TYPE_EXTERNAL).size();
    }
}
