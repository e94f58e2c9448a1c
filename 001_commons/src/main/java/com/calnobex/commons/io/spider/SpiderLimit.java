package com.calnobex.commons.io.spider;

/** Decides whether a spider may follow one more link. */
public abstract class SpiderLimit
{
    /**
     * Returns whether the spider may follow one more link below parentTask.
     */
    public abstract boolean check(Spider spider, SpiderTask parentTask);
}
