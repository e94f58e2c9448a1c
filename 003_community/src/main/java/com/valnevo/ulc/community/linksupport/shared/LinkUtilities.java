/*
 * Wraps text in a fixed HTML anchor prefix and suffix, and recognises strings that carry exactly
 * this wrapping.
 */
package com.valnevo.ulc.community.linksupport.shared;

public class LinkUtilities {

    private static final String HTML_PREFIX = "<html><a href=\"\">";

    private static final String HTML_POSTFIX = "</a></html>";

    private LinkUtilities() {
    }

    public static String convertToHtml(String string) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(HTML_PREFIX);
        buffer.append(string);
        buffer.append(HTML_POSTFIX);
        return buffer.toString();
    }

    public static boolean isHtmlLink(String string) {
        // True for any convertToHtml result; for example, "Label" becomes <html><a
        // href="">Label</a></html>. A null argument throws NullPointerException.
        return string.startsWith(HTML_PREFIX) && string.endsWith(HTML_POSTFIX);
    }

}
