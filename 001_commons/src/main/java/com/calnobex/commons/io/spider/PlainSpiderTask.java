/*
 * Routes a SpiderTask's hooks back to the PlainSpider that created it, passing along the task's
 * own URL to proceedPage.
 */
package com.calnobex.commons.io.spider;

import com.calnobex.commons.io.PageReader;

import java.io.IOException;
import java.net.URL;

class PlainSpiderTask extends SpiderTask
{
    private final PlainSpider plainSpider;

    PlainSpiderTask(PlainSpider plainSpider, int deep, URL url, Spider spider, PageReader reader) throws IOException
    {
        super(deep, url, spider, reader);
        this.plainSpider = plainSpider;
    }

    /**
     * Returning true makes SpiderTask.collectURLs rethrow the exception and stop processing the
     * page's remaining links.
     */
    protected boolean handleIOException(URL url, IOException e)
    {
        return plainSpider.handleIOException(url, e);
    }

    protected void proceedPage(String pageText) throws IOException
    {
        plainSpider.proceedPage(url, pageText);
    }
}
