// Stand-in for the server/client UI framework: runs an application with its server and client
// halves in this JVM, on the Swing event thread.
package com.ulcjava.base.development;

import com.ulcjava.base.application.AbstractApplication;

import javax.swing.SwingUtilities;

public final class DevelopmentRunner {
    private static Class<?> sApplicationClass;

    private DevelopmentRunner() {
    }

    public static void setApplicationClass(Class<?> applicationClass) {
        sApplicationClass = applicationClass;
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                try {
                    ((AbstractApplication) sApplicationClass.newInstance()).start();
                } catch (InstantiationException e) {
                    throw new IllegalStateException(e);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
