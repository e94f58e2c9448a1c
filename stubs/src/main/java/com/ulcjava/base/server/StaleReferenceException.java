// Stand-in for the server/client UI framework: a proxy that no longer exists was used.
package com.ulcjava.base.server;

public class StaleReferenceException extends RuntimeException {
    public StaleReferenceException(String message) {
        super(message);
    }
}
