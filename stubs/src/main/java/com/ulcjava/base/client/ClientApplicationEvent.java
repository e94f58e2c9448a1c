// Stand-in for the server/client UI framework: the start of the client side of the application.
package com.ulcjava.base.client;

import com.ulcjava.base.shared.CoderRegistry;

public class ClientApplicationEvent {
    private final CoderRegistry fCoderRegistry;

    public ClientApplicationEvent(CoderRegistry coderRegistry) {
        fCoderRegistry = coderRegistry;
    }

    public CoderRegistry getCoderRegistry() {
        return fCoderRegistry;
    }
}
