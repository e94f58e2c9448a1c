// Stand-in for the server/client UI framework: the client half of a component, created from the
// server half's type string. Server state and calls reach its methods by name, or else those of
// its basic object; invokeULC, updateStateULC and fireEventULC go back to the server half.
package com.ulcjava.base.client;

import com.ulcjava.base.shared.internal.Session;

public abstract class UIProxy {
    private Object fBasicObject;

    protected abstract Object createBasicObject(Object[] arguments);

    public Object getBasicObject() {
        return fBasicObject;
    }

    protected void preInitializeState() {
    }

    protected void postInitializeState() {
    }

    public int getId() {
        return getSession().getId(this);
    }

    public Session getSession() {
        return Session.getCurrent();
    }

    public void invokeULC(String method, Object[] arguments) {
        getSession().sendToServer(this, "invoke", method, arguments);
    }

    public void invokeULC(int deliveryMode, String method, Object[] arguments) {
        invokeULC(method, arguments);
    }

    public void updateStateULC(String state, Object value) {
        getSession().sendToServer(this, "update", state, new Object[] {value});
    }

    public void fireEventULC(String category, String listenerMethod, Object[] arguments) {
        getSession().sendToServer(this, "event", category, new Object[] {listenerMethod, arguments});
    }

    /**
     * Entry of the server's requests.
     */
    public void handleRequest(String request, String name, Object[] arguments) {
        if (request.equals("create")) {
            fBasicObject = createBasicObject(arguments);
            preInitializeState();
        } else if (request.equals("initialized")) {
            postInitializeState();
        } else {
            String method = request.equals("set") ? "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1) : name;
            if (Session.call(this, method, arguments) == Session.NOT_FOUND
                    && (fBasicObject == null || Session.call(fBasicObject, method, arguments) == Session.NOT_FOUND)) {
                throw new IllegalStateException(getClass().getName() + " has no method " + method);
            }
        }
    }
}
