/*
 * Stand-in for freenet.support.HTMLDecoder, which no registry serves: it hands the decoding of
 * HTML character references on to htmlparser's org.htmlparser.util.Translate.decode.
 */
package freenet.support;

import org.htmlparser.util.Translate;

public final class HTMLDecoder {
    private HTMLDecoder() {
    }

    public static String decode(String s) {
        return Translate.decode(s);
    }
}
