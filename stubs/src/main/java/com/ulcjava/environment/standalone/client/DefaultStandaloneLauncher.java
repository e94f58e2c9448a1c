// Stand-in for the server/client UI framework: the standalone client needs a remote server that is
// not available, so it says so and ends with a non-zero status.
package com.ulcjava.environment.standalone.client;

import java.net.MalformedURLException;

public class DefaultStandaloneLauncher {
    public static void main(String[] args) throws MalformedURLException {
        System.err.println("The standalone client needs a remote application server, which is not available; use the development runner.");
        System.exit(1);
    }
}
