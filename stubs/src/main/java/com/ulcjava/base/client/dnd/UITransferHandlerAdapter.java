// Stand-in for the server/client UI framework: client half that carries drops to the server.
package com.ulcjava.base.client.dnd;

import com.ulcjava.base.client.UIProxy;

public abstract class UITransferHandlerAdapter extends UIProxy {
    /** The basic object is the source and target actions. */
    @Override
    protected Object createBasicObject(Object[] arguments) {
        return arguments;
    }
}
