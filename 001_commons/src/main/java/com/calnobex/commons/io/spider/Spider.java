/*
 * Crawls from a start URL, keeping the visited URLs as strings so that each page gets at most one
 * task. The start page is crawled at depth 0, and each link followed gets its parent task's depth
 * plus one. A link is followed only if it is unseen, the limit allows it and the filter accepts
 * it. Subclasses decide through addTask how a task is built and run.
 */
package com.calnobex.commons.io.spider;

import com.calnobex.commons.controllers.Controller;

import java.io.IOException;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

public abstract class Spider
{
    private SpiderLimit limit;
    private SpiderFilter filter;
    /**
     * Holds URL strings rather than URL objects, so two URLs count as the same page only when
     * their text is equal.
     */
    private Set visitedUrls = new HashSet();

    protected Spider(SpiderFilter filter)
    {
        this.filter = filter;
    }

    public void setLimit(SpiderLimit limit)
    {
        this.limit = limit;
    }


    public void collectURLs(URL url) throws InterruptedException, IOException
    {
        synchronized(this)
        {
            visitedUrls.add(url.toString());
        }
        addTask(0, url, this);
    }

    protected abstract void addTask(int deep, URL url, Spider spider) throws InterruptedException, IOException;

    public SpiderLimit getLimit()
    {
        return limit;
    }

    public void proceedLocalURL(URL url, SpiderTask parentTask) throws InterruptedException, IOException
    {

        boolean countEnabled = SpiderFilter.countingEnabled;
        synchronized(this)
        {
            String strUrl = url.toString();
            // The limit is asked only about unseen URLs, so a link that repeats does not reach it.
            if (!visitedUrls.contains(strUrl) && limit.check(this, parentTask))
            {
                // The URL is marked visited before filtering, so a URL the filter rejects is never
                // offered to the limit or the filter again.
                visitedUrls.add(strUrl);
                if (filter.accept(url))
                {
                    // The task is started while this spider's lock is held, so other threads
                    // calling these synchronized blocks wait until that subtree finishes.
                    addTask(parentTask.getDeep() + 1, url, this);
                }
            }
        }
        if (Controller.counter != 0)
        {
            SpiderFilter.countingEnabled = !countEnabled;
        }

    }

}
