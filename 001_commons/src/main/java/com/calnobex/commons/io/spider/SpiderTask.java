/*
 * Handles one crawl step for a single URL. It reads the page, passes its text to proceedPage, then
 * offers the page's unique local links one by one to the owning Spider, which may start child
 * tasks at the next depth. Depth, spider and reader are fixed when the task is built.
 */
package com.calnobex.commons.io.spider;

import com.calnobex.commons.controllers.Controller;
import com.calnobex.commons.io.PageReader;
import com.calnobex.commons.io.URLCollector;
import com.calnobex.commons.util.StringUtil;

import java.io.IOException;
import java.net.URL;
import java.util.Iterator;
import java.util.Set;

public abstract class SpiderTask
{
    protected URL url;
    private int deep;
    private Spider spider;
    private PageReader reader;

    public SpiderTask(int deep, URL url, Spider spider, PageReader reader)
    {
        this.deep = deep;
        this.url = url;
        this.spider = spider;
        this.reader = reader;
    }
    
    public void collectURLs() throws IOException, InterruptedException
    {
        boolean countEnabled = SpiderFilter.countingEnabled;

        // Any exception from reading the page propagates, and the page is then neither processed
        // nor scanned for links.
        String pageText = reader.readPage(url);

        // The subclass sees the page before any of its child pages are crawled.
        proceedPage(pageText);

        URLCollector collector = new URLCollector(url, pageText);
        Set urls = collector.getUniqueUrls(URLCollector.URL_TYPE_LOCAL);

        for(Iterator it = urls.iterator(); it.hasNext();)
        {
            // This local hides the url field, so handleIOException below receives the link that
            // failed, not the page being crawled.
            URL url = (URL) it.next();
            try
            {
                spider.proceedLocalURL(StringUtil.getPage(url), this);
            }
            catch (IOException e)
            {
                // A failure on one link is passed to handleIOException. True rethrows it and ends
                // the loop; false skips to the next link.
                if(handleIOException(url, e)) throw e;
            }
            if (countEnabled)
            {
                Controller.counter++;
                break;
            }
        }
    }

    protected abstract boolean handleIOException(URL url, IOException e);

    protected abstract void proceedPage(String pageText) throws IOException, InterruptedException;

    public int getDeep()
    {
        return deep;
    }

    public URL getUrl()
    {
        return url;
    }

}
