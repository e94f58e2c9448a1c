/*
 * Spider whose tasks fetch pages through a PageReader and hand the text to the subclass hooks.
 * Each task runs at once in the calling thread, so the crawl goes depth first.
 */
package com.calnobex.commons.io.spider;

import com.calnobex.commons.io.PageReader;

import java.io.IOException;
import java.net.URL;

public abstract class PlainSpider extends Spider
{
    private PageReader reader;

    public PlainSpider(SpiderFilter filter, SpiderLimit limit, PageReader reader)
    {
        super(filter);

        this.reader = reader;
        // The limit must be set before any link is followed, because Spider.proceedLocalURL calls
        // check on it.
        setLimit(limit);
    }

    protected void addTask(int deep, URL url, Spider spider) throws InterruptedException, IOException
    {
        // The task is built and run here, so collectURLs returns only after this page's whole
        // subtree has been crawled.
        new PlainSpiderTask(this, deep, url, spider, reader).collectURLs();
    }

    protected abstract boolean handleIOException(URL url, IOException e);

    protected abstract void proceedPage(URL url, String pageText) throws IOException;

}
