// Stand-in for the XPCOM URI content listener: asked before a link is opened (true = handled, do not navigate).
package org.mozilla.xpcom;

public interface nsIURIContentListener {
    boolean onStartURIOpen(nsIURI uri);
}
