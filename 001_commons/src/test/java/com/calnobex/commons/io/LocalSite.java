/*
 * Serves test pages over HTTP on a free local port. A test fills pages with path-to-text entries
 * and builds URLs with url; afterwards it reads the requested paths from requests and shuts the
 * server down with stop.
 */
package com.calnobex.commons.io;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A web site on this machine for tests: path to page text; every request is recorded. */
public class LocalSite implements HttpHandler {
    private final HttpServer server;
    public final Map pages = new HashMap();
    public final List requests = new ArrayList();

    public LocalSite() throws IOException {
        // Port 0 lets the system pick a free port, and url reads the actual port back.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // The root context receives every path.
        server.createContext("/", this);
        server.start();
    }

    public URL url(String path) throws java.net.MalformedURLException {
        return new URL("http", "localhost", server.getAddress().getPort(), path);
    }

    public void handle(HttpExchange exchange) throws IOException {
        // The raw request URI, so any query string stays part of the path that is recorded and
        // looked up.
        String path = exchange.getRequestURI().toString();
        synchronized (requests) {
            // Requests are handled on the server's thread, not the test's, so the list is guarded.
            requests.add(path);
        }
        String page = (String) pages.get(path);
        byte[] body = (page != null ? page : "").getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        // Unknown paths get 404 with an empty body; the length given is the UTF-8 byte count, not
        // the character count.
        exchange.sendResponseHeaders(page != null ? 200 : 404, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    public void stop() {
        server.stop(0);
    }
}
