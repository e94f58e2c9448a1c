// Stand-in for the server/client UI framework: an action on a component.
package com.ulcjava.base.application.event;

import java.util.EventObject;

public class ActionEvent extends EventObject {
    public ActionEvent(Object source) {
        super(source);
    }
}
