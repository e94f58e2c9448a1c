/*
 * Content listener that passes the ASCII spec of each URI about to open to a URLClickListener.
 * onStartURIOpen returns that listener's boolean answer unchanged.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.application.util.URLClickListener;

import org.mozilla.xpcom.nsIURI;

class UrlOpenContentListener extends SingleBrowserPageController.AbstractURIContentListener {
    private URLClickListener urlListener;

    public UrlOpenContentListener(URLClickListener urlListener)

    {
        this.urlListener = urlListener;
    }

    public boolean onStartURIOpen(nsIURI uri) {
        return urlListener.handleURL(uri.getAsciiSpec());
    }
}
