// Stand-in for the server/client UI framework: the in-memory wire between the two halves. A value
// is written on one side, with the stream coders registered there, and read back on the other side,
// with the coders registered there; proxies travel by id and the framework's value types turn into
// their peers.
package com.ulcjava.base.shared.internal;

import com.ulcjava.base.application.ULCProxy;
import com.ulcjava.base.application.border.ULCAbstractBorder;
import com.ulcjava.base.client.UIProxy;
import com.ulcjava.base.shared.IObjectInputStream;
import com.ulcjava.base.shared.IObjectOutputStream;
import com.ulcjava.base.shared.IStreamCoder;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

final class ObjectChannel implements IObjectOutputStream, IObjectInputStream {
    private enum Tag { NULL, CODED, PROXY, ARRAY, COLLECTION, MAP, VALUE }

    private final Session fSession;
    private final boolean fToClient;
    private final LinkedList<Object> fTokens = new LinkedList<Object>();

    ObjectChannel(Session session, boolean toClient) {
        fSession = session;
        fToClient = toClient;
    }

    Object transfer(Object value) throws IOException {
        writeObject(value);
        return readObject();
    }

    public void writeUTF(String value) {
        fTokens.add(value);
    }

    public void writeBoolean(boolean value) {
        fTokens.add(value);
    }

    public void writeInt(int value) {
        fTokens.add(value);
    }

    public void writeDouble(double value) {
        fTokens.add(value);
    }

    public String readUTF() {
        return (String) fTokens.removeFirst();
    }

    public boolean readBoolean() {
        return (Boolean) fTokens.removeFirst();
    }

    public int readInt() {
        return (Integer) fTokens.removeFirst();
    }

    public double readDouble() {
        return (Double) fTokens.removeFirst();
    }

    @SuppressWarnings("unchecked")
    public void writeObject(Object value) throws IOException {
        if (value instanceof Anything && ((Anything) value).getValue() != null) {
            value = ((Anything) value).getValue();
        }
        IStreamCoder coder = value == null ? null : fSession.getCoderRegistry(fToClient).getCoder(value.getClass());
        if (value == null) {
            fTokens.add(Tag.NULL);
        } else if (coder != null) {
            fTokens.add(Tag.CODED);
            fTokens.add(coder.getPeerClassName());
            coder.writeObject(this, value);
        } else if (value instanceof ULCProxy || value instanceof UIProxy) {
            fTokens.add(Tag.PROXY);
            if (value instanceof ULCProxy) {
                ((ULCProxy) value).upload();
                fTokens.add(((ULCProxy) value).getId());
            } else {
                fTokens.add(fSession.getId((UIProxy) value));
            }
        } else if (value instanceof Object[]) {
            Object[] array = (Object[]) value;
            fTokens.add(Tag.ARRAY);
            fTokens.add(peerName(array.getClass().getComponentType()));
            fTokens.add(array.length);
            for (Object element : array) {
                writeObject(element);
            }
        } else if (value instanceof Collection) {
            fTokens.add(Tag.COLLECTION);
            fTokens.add(value);
            fTokens.add(((Collection<?>) value).size());
            for (Object element : (Collection<?>) value) {
                writeObject(element);
            }
        } else if (value instanceof Map) {
            fTokens.add(Tag.MAP);
            fTokens.add(((Map<?, ?>) value).size());
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                writeObject(entry.getKey());
                writeObject(entry.getValue());
            }
        } else {
            fTokens.add(Tag.VALUE);
            fTokens.add(peerValue(value));
        }
    }

    @SuppressWarnings("unchecked")
    public Object readObject() throws IOException {
        switch ((Tag) fTokens.removeFirst()) {
            case NULL:
                return null;
            case CODED: {
                String className = readUTF();
                IStreamCoder coder = fSession.getCoderRegistry(!fToClient).getCoder(className);
                if (coder == null) {
                    throw new IOException("no coder registered for " + className);
                }
                return coder.readObject(this);
            }
            case PROXY: {
                int id = readInt();
                return fToClient ? fSession.findUI(id) : fSession.find(id);
            }
            case ARRAY: {
                Object[] array = (Object[]) Array.newInstance(loadClass(readUTF()), readInt());
                for (int i = 0; i < array.length; i++) {
                    array[i] = readObject();
                }
                return array;
            }
            case COLLECTION: {
                Collection<Object> original = (Collection<Object>) fTokens.removeFirst();
                Collection<Object> result;
                try {
                    result = original.getClass().newInstance();
                } catch (Exception e) {
                    result = original instanceof Set ? new LinkedHashSet<Object>() : new ArrayList<Object>();
                }
                for (int size = readInt(); size > 0; size--) {
                    result.add(readObject());
                }
                return result;
            }
            case MAP: {
                Map<Object, Object> result = new HashMap<Object, Object>();
                for (int size = readInt(); size > 0; size--) {
                    result.put(readObject(), readObject());
                }
                return result;
            }
            default:
                return fTokens.removeFirst();
        }
    }

    private String peerName(Class<?> type) {
        IStreamCoder coder = fSession.getCoderRegistry(fToClient).getCoder(type);
        if (coder != null) {
            return coder.getPeerClassName();
        }
        if (ULCProxy.class.isAssignableFrom(type)) {
            return UIProxy.class.getName();
        }
        if (UIProxy.class.isAssignableFrom(type)) {
            return ULCProxy.class.getName();
        }
        if (type == com.ulcjava.base.server.ComponentPaint.class) {
            return com.ulcjava.base.client.ComponentPaint.class.getName();
        }
        return type.getName();
    }

    private static Class<?> loadClass(String name) {
        try {
            return Class.forName(name, false, Session.getClassLoader());
        } catch (ClassNotFoundException e) {
            return Object.class;
        }
    }

    /**
     * The framework's own value types and their Swing peers.
     */
    private Object peerValue(Object value) {
        if (fToClient) {
            if (value instanceof com.ulcjava.base.application.util.Color) {
                return new java.awt.Color(((java.awt.Color) value).getRGB(), true);
            }
            if (value instanceof com.ulcjava.base.application.util.Font) {
                java.awt.Font font = (java.awt.Font) value;
                return new java.awt.Font(font.getName(), font.getStyle(), font.getSize());
            }
            if (value instanceof com.ulcjava.base.application.util.Rectangle) {
                com.ulcjava.base.application.util.Rectangle r = (com.ulcjava.base.application.util.Rectangle) value;
                return new java.awt.Rectangle(r.getX(), r.getY(), r.getWidth(), r.getHeight());
            }
            if (value instanceof com.ulcjava.base.application.util.Point) {
                com.ulcjava.base.application.util.Point p = (com.ulcjava.base.application.util.Point) value;
                return new java.awt.Point(p.getX(), p.getY());
            }
            if (value instanceof com.ulcjava.base.server.ComponentPaint) {
                return new com.ulcjava.base.client.ComponentPaint();
            }
            if (value instanceof ULCAbstractBorder) {
                return ((ULCAbstractBorder) value).createBasicBorder();
            }
        } else {
            if (value instanceof java.awt.Rectangle) {
                java.awt.Rectangle r = (java.awt.Rectangle) value;
                return new com.ulcjava.base.application.util.Rectangle(r.x, r.y, r.width, r.height);
            }
            if (value instanceof java.awt.Point) {
                java.awt.Point p = (java.awt.Point) value;
                return new com.ulcjava.base.application.util.Point(p.x, p.y);
            }
        }
        return value;
    }
}
