/*
 * Downloads the whole body of a URL into memory, then decodes it with the charset named in the
 * response's Content-Type, falling back to ISO-8859-1.
 */
package com.calnobex.commons.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/** Reads the text of a web page. */
public class PageReader {
    public PageReader(PageReaderSettings settings) {
    }

    public String readPage(URL url) throws IOException, InterruptedException {
        // Thread.interrupted clears the flag as it checks, so a cancelled caller fails before any
        // connection is opened.
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        URLConnection connection = url.openConnection();
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            IOUtils.copy(in, out);
        } finally {
            in.close();
        }
        return out.toString(charsetOf(connection.getContentType()));
    }

    private static String charsetOf(String contentType) {
        int at = contentType == null ? -1 : contentType.toLowerCase().indexOf("charset=");
        // Example: "text/html; charset=UTF-8" gives "UTF-8", because the regex drops everything
        // from a quote or semicolon onward.
        return at < 0 ? "ISO-8859-1" : contentType.substring(at + 8).replaceAll("[\";].*", "").trim();
    }
}
