/*
 * Shared test scaffolding: app() gives the application controller from TestApp, and onEdt runs a
 * test body on the event dispatch thread and rethrows whatever it threw in the calling thread.
 * Page is a minimal PanelController whose hooks count refreshes, flag collection and throw a
 * preset check failure; OtherPage and MarkedPage differ from it only by type, the latter
 * implementing Marker for provider lookups.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.report.TestApp;

import java.awt.BorderLayout;
import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

// Controllers and helpers shared by the tests of this package.
final class Pages {
    interface Body {
        void run() throws Exception;
    }

    interface Marker {
    }

    private Pages() {
    }

    static ApplicationController app() {
        return TestApp.app();
    }

    /** Runs the body in the event dispatch thread and rethrows what it throws. */
    static void onEdt(final Body body) throws Throwable {
        // A one-element array because the anonymous Runnable can capture only final locals; it
        // carries the body's failure out of the event thread.
        final Throwable[] failure = new Throwable[1];
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    try {
                        body.run();
                    } catch (Throwable t) {
                        failure[0] = t;
                    }
                }
            });
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    static class Page extends PanelController {
        int refreshes;
        boolean collected;
        NotProperlyFilledFieldException failure;

        protected void initController() throws Exception {
        }

        protected void refreshData() {
            refreshes++;
        }

        protected void collectData() {
            collected = true;
        }

        /**
         * Lets a test make one page fail the tree-wide check by setting failure.
         */
        protected void checkProperlyFilled() throws NotProperlyFilledFieldException {
            if (failure != null) {
                throw failure;
            }
        }

        /**
         * A BorderLayout so that children added with constraints such as NORTH can be found by
         * position.
         */
        protected LocalizedPanel createView() {
            return new LocalizedPanel(new BorderLayout());
        }
    }

    static class OtherPage extends Page {
    }

    static class MarkedPage extends Page implements Marker {
    }
}
