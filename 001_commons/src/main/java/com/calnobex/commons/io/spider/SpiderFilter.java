/*
 * Base for the URL filters a Spider applies to local links, plus a shared filter built from the
 * HTML extension list.
 */
package com.calnobex.commons.io.spider;

import com.calnobex.commons.util.Extensions;

import java.net.URL;

public abstract class SpiderFilter
{
    /**
     * One slot longer than the shared list, to make room for the extra entry placed in slot 0.
     */
    public static final String[] HTML_EXTENTIONS = new String[Extensions.HTML_EXTENTIONS.length + 1];

    public static boolean countingEnabled;

    static
    {
        // This static block must run before HTML_PAGES is built; Java runs static initializers in
        // textual order, so HTML_PAGES sees the filled array.
        SpiderFilter.HTML_EXTENTIONS[0] =  "";
        System.arraycopy(Extensions.HTML_EXTENTIONS,  0, SpiderFilter.HTML_EXTENTIONS,  1, Extensions.HTML_EXTENTIONS.length);
    }
    public static final SpiderFilter HTML_PAGES = new AllowExtension(SpiderFilter.HTML_EXTENTIONS);

    public abstract boolean accept(URL url);
}
