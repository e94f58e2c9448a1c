// Stand-in for the embedded browser's status event (a renderer no registry serves).
package com.jniwrapper.jxbrowser.event;

import java.util.EventObject;

public class StatusChangeEvent extends EventObject {
    private final String status;

    public StatusChangeEvent(Object source, String status) {
        super(source);
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
