// Stand-in for the server/client UI framework: maps class names to the stream coders of one side.
package com.ulcjava.base.shared;

import java.util.HashMap;
import java.util.Map;

public class CoderRegistry {
    private final Map<String, String> fCoderClassNames = new HashMap<String, String>();
    private final Map<String, IStreamCoder> fCoders = new HashMap<String, IStreamCoder>();

    public void registerCoder(String className, String coderClassName) {
        fCoderClassNames.put(className, coderClassName);
        fCoders.remove(className);
    }

    /**
     * The coder for the class or its nearest registered superclass, or null.
     */
    public IStreamCoder getCoder(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            IStreamCoder coder = getCoder(c.getName());
            if (coder != null) {
                return coder;
            }
        }
        return null;
    }

    public IStreamCoder getCoder(String className) {
        IStreamCoder coder = fCoders.get(className);
        String coderClassName = fCoderClassNames.get(className);
        if (coder == null && coderClassName != null) {
            try {
                coder = (IStreamCoder) Class.forName(coderClassName, true, Thread.currentThread().getContextClassLoader()).newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot create coder " + coderClassName, e);
            }
            fCoders.put(className, coder);
        }
        return coder;
    }
}
