// Stand-in for the server/client UI framework: the server half of a component. Uploading it
// creates its client half (named by typeString()) in this JVM and hands over the creation arguments
// and the state that uploadStateUI() sends; afterwards state and calls go straight across.
package com.ulcjava.base.application;

import com.ulcjava.base.server.IDispatcher;
import com.ulcjava.base.shared.internal.Session;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class ULCProxy implements Serializable {
    private int fId;
    private Object[] fCreationArguments = new Object[0];
    private transient List<Object[]> fPendingRequests;
    private transient IDispatcher fDispatcher;
    private final List<ULCProxy> fDependentProxies = new ArrayList<ULCProxy>();

    protected abstract String typeString();

    protected void uploadStateUI() {
    }

    protected void createStateUI(Object[] arguments) {
        fCreationArguments = arguments;
    }

    public boolean isUploaded() {
        return fId != 0;
    }

    public int getId() {
        return fId;
    }

    public Session getSession() {
        return Session.getCurrent();
    }

    public void upload() {
        if (isUploaded()) {
            return;
        }
        fId = getSession().register(this, typeString());
        fPendingRequests = new ArrayList<Object[]>();
        uploadStateUI();
        List<Object[]> requests = fPendingRequests;
        fPendingRequests = null;
        getSession().sendToClient(fId, "create", null, fCreationArguments);
        for (Object[] request : requests) {
            getSession().sendToClient(fId, (String) request[0], (String) request[1], (Object[]) request[2]);
        }
        getSession().sendToClient(fId, "initialized", null, new Object[0]);
    }

    private void send(String request, String name, Object[] arguments) {
        if (fPendingRequests != null) {
            fPendingRequests.add(new Object[] {request, name, arguments});
        } else if (isUploaded()) {
            getSession().sendToClient(fId, request, name, arguments);
        }
    }

    /**
     * Sends the new value when it differs from the old one; returns the value to keep.
     */
    protected Object setStateUI(String name, Object oldValue, Object newValue) {
        if (oldValue == null ? newValue != null : !oldValue.equals(newValue)) {
            send("set", name, new Object[] {newValue});
        }
        return newValue;
    }

    protected boolean setStateUI(String name, boolean oldValue, boolean newValue) {
        return (Boolean) setStateUI(name, Boolean.valueOf(oldValue), Boolean.valueOf(newValue));
    }

    protected int setStateUI(String name, int oldValue, int newValue) {
        return (Integer) setStateUI(name, Integer.valueOf(oldValue), Integer.valueOf(newValue));
    }

    protected void invokeUI(String method) {
        invokeUI(method, new Object[0]);
    }

    protected void invokeUI(String method, Object[] arguments) {
        send("invoke", method, arguments);
    }

    protected void addCompositeStateUI(String name, Object[] arguments) {
        send("invoke", "add" + capitalize(name), arguments);
    }

    protected void removeCompositeStateUI(String name, Object[] arguments) {
        send("invoke", "remove" + capitalize(name), arguments);
    }

    public void addDependentProxyForMemoryMgmt(ULCProxy proxy) {
        fDependentProxies.add(proxy);
    }

    protected IDispatcher createDispatcher() {
        return new IDispatcher() {
        };
    }

    protected void setEventDeliveryMode(String eventCategory, int mode) {
        // every event is delivered at once in this JVM
    }

    /**
     * Entry of the client's requests: invokeULC reaches a method of this proxy (or its
     * dispatcher), updateStateULC the update method of the dispatcher, fireEventULC the
     * dispatcher's create/process methods of the event category or else the listeners.
     */
    public void handleRequest(String request, String name, Object[] arguments) {
        if (fDispatcher == null) {
            fDispatcher = createDispatcher();
        }
        Object result = Session.NOT_FOUND;
        if (request.equals("invoke")) {
            result = Session.call(this, name, arguments);
            if (result == Session.NOT_FOUND) {
                result = Session.call(fDispatcher, name, arguments);
            }
        } else if (request.equals("update")) {
            result = Session.call(fDispatcher, "update" + capitalize(name), arguments);
            if (result == Session.NOT_FOUND) {
                result = Session.call(this, "update" + capitalize(name), arguments);
            }
        } else if (request.equals("event")) {
            String category = capitalize(name);
            Object[] eventArguments = (Object[]) arguments[1];
            Object event = Session.call(fDispatcher, "create" + category + "Event", eventArguments);
            if (event == Session.NOT_FOUND) {
                event = new java.util.EventObject(this);
            }
            result = Session.call(fDispatcher, "process" + category + "Event", new Object[] {name, arguments[0], event});
            if (result == Session.NOT_FOUND && this instanceof ULCComponent) {
                ((ULCComponent) this).dispatchEvent(name, (String) arguments[0], (java.util.EventObject) event);
                result = null;
            }
        }
        if (result == Session.NOT_FOUND) {
            throw new IllegalStateException(getClass().getName() + " cannot handle " + request + " " + name);
        }
    }

    static String capitalize(String name) {
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
}
