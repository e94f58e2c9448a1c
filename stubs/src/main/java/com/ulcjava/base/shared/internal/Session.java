// Stand-in for the server/client UI framework: joins the server halves and the client halves of
// one application in this JVM. It keeps both registries by id, carries requests across through an
// ObjectChannel and flushes the client's dirty data.
package com.ulcjava.base.shared.internal;

import com.ulcjava.base.application.ULCProxy;
import com.ulcjava.base.client.ClientApplicationEvent;
import com.ulcjava.base.client.IClientApplicationListener;
import com.ulcjava.base.client.IDirtyDataOwner;
import com.ulcjava.base.client.UIProxy;
import com.ulcjava.base.server.IServerApplicationListener;
import com.ulcjava.base.server.ServerApplicationEvent;
import com.ulcjava.base.shared.CoderRegistry;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;

import javax.swing.SwingUtilities;

public final class Session {
    /** Returned by {@link #call} when the target has no fitting method. */
    public static final Object NOT_FOUND = new Object();

    private static Session sCurrent;

    private final Map<Integer, ULCProxy> fProxies = new HashMap<Integer, ULCProxy>();
    private final Map<Integer, UIProxy> fUIProxies = new HashMap<Integer, UIProxy>();
    private final Map<UIProxy, Integer> fUIIds = new IdentityHashMap<UIProxy, Integer>();
    private final CoderRegistry fServerCoders = new CoderRegistry();
    private final CoderRegistry fClientCoders = new CoderRegistry();
    private final Set<IDirtyDataOwner> fDirtyDataOwners = new LinkedHashSet<IDirtyDataOwner>();
    private int fLastId;

    /**
     * The session of this JVM; the application listeners found through java.util.ServiceLoader
     * register their coders when it is created.
     */
    public static synchronized Session getCurrent() {
        if (sCurrent == null) {
            sCurrent = new Session();
            ClassLoader loader = getClassLoader();
            for (IServerApplicationListener listener : ServiceLoader.load(IServerApplicationListener.class, loader)) {
                listener.applicationInitialized(new ServerApplicationEvent(sCurrent.fServerCoders));
            }
            for (IClientApplicationListener listener : ServiceLoader.load(IClientApplicationListener.class, loader)) {
                listener.applicationInitialized(new ClientApplicationEvent(sCurrent.fClientCoders));
            }
        }
        return sCurrent;
    }

    /** The loader of the framework, which also sees the application's classes. */
    public static ClassLoader getClassLoader() {
        return Session.class.getClassLoader();
    }

    public Session getRegistry() {
        return this;
    }

    public ULCProxy find(int id) {
        return fProxies.get(id);
    }

    UIProxy findUI(int id) {
        return fUIProxies.get(id);
    }

    CoderRegistry getCoderRegistry(boolean serverSide) {
        return serverSide ? fServerCoders : fClientCoders;
    }

    public int getId(UIProxy proxy) {
        return fUIIds.get(proxy);
    }

    /**
     * Gives the server half an id and creates its client half from the type string.
     */
    public int register(ULCProxy proxy, String typeString) {
        int id = ++fLastId;
        try {
            UIProxy ui = (UIProxy) Class.forName(typeString, true, getClassLoader()).newInstance();
            fProxies.put(id, proxy);
            fUIProxies.put(id, ui);
            fUIIds.put(ui, id);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create client half " + typeString, e);
        }
        return id;
    }

    public void sendToClient(int id, String request, String name, Object[] args) {
        fUIProxies.get(id).handleRequest(request, name, transfer(args, true));
    }

    /**
     * A request from another client thread waits its turn on the event thread, where all else runs.
     */
    public void sendToServer(final UIProxy proxy, final String request, final String name, final Object[] args) {
        if (!SwingUtilities.isEventDispatchThread()) {
            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        sendToServer(proxy, request, name, args);
                    }
                });
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(e.getCause());
            }
            return;
        }
        fProxies.get(getId(proxy)).handleRequest(request, name, transfer(args, false));
    }

    private Object[] transfer(Object[] args, boolean toClient) {
        try {
            return (Object[]) new ObjectChannel(this, toClient).transfer(args);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void addDirtyDataOwner(IDirtyDataOwner owner) {
        if (fDirtyDataOwners.add(owner) && fDirtyDataOwners.size() == 1) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    List<IDirtyDataOwner> owners = new ArrayList<IDirtyDataOwner>(fDirtyDataOwners);
                    fDirtyDataOwners.clear();
                    for (IDirtyDataOwner dirty : owners) {
                        dirty.flushDirtyData();
                    }
                }
            });
        }
    }

    /**
     * Calls the method of that name whose parameters take the arguments, public or not, found
     * from the target's class upwards; returns NOT_FOUND if there is none.
     */
    public static Object call(Object target, String name, Object[] args) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            boolean platform = c.getName().startsWith("java");
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && fits(method.getParameterTypes(), args)
                        && (!platform || Modifier.isPublic(method.getModifiers()))) {
                    try {
                        if (!platform) {
                            method.setAccessible(true);
                        }
                        return method.invoke(target, args);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return NOT_FOUND;
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i];
            if (type.isPrimitive()) {
                Object arg = args[i];
                if (arg == null || !(type == boolean.class ? arg instanceof Boolean
                        : type == char.class ? arg instanceof Character
                        : arg instanceof Number && primitiveName(arg).equals(type.getName()))) {
                    return false;
                }
            } else if (args[i] != null && !type.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static String primitiveName(Object number) {
        String name = number.getClass().getSimpleName().toLowerCase();
        return name.equals("integer") ? "int" : name;
    }
}
