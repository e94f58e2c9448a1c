// Stand-in for the server/client UI framework: the start of the server side of the application.
package com.ulcjava.base.server;

import com.ulcjava.base.shared.CoderRegistry;

public class ServerApplicationEvent {
    private final CoderRegistry fCoderRegistry;

    public ServerApplicationEvent(CoderRegistry coderRegistry) {
        fCoderRegistry = coderRegistry;
    }

    public CoderRegistry getCoderRegistry() {
        return fCoderRegistry;
    }
}
