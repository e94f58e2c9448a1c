package com.calnobex.commons.application.util;

/**
 * Decides what a click on a link in a browser page does: true when the link is handled here and the page should not follow it.
 */
public abstract class URLClickListener {
    /**
     * Return false to let the page follow the link itself.
     */
    public abstract boolean handleURL(String url);
}
