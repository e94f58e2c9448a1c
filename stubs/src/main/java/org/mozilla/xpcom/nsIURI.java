// Stand-in for the XPCOM URI interface of the embedded Mozilla engine (no registry serves it).
package org.mozilla.xpcom;

/**
 * Declares only getAsciiSpec, unlike the real nsIURI, which has many more members.
 */
public interface nsIURI {
    String getAsciiSpec();
}
