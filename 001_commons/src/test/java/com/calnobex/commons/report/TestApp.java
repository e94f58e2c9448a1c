package com.calnobex.commons.report;

import com.calnobex.commons.controllers.ApplicationController;
import com.calnobex.commons.controllers.Controller;
import com.calnobex.commons.controllers.PanelController;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.util.ApplicationContstants;
import com.calnobex.commons.util.StringKeyStorage;
import com.calnobex.commons.util.settings.ApplicationParameters;

/** The application and a host panel under which the tests of the report and export areas create their controllers. */
public class TestApp extends ApplicationController {

    /**
     * Creates the application only once, even when several tests call this at the same time.
     */
    public static ApplicationController app() {
        synchronized (TestApp.class) {
            if (ApplicationController.getInstance() == null) {
                new TestApp();
            }
        }
        return ApplicationController.getInstance();
    }

    /** Creates the host of the given class, which creates a controller of the given class under it. */
    public static Controller create(Class hostClass, Class controllerClass) throws Exception {
        // The controller class is passed through a static field because the host is created from
        // its class; it must be set before setContentPane, which creates the host.
        Host.next = controllerClass;
        // setContentPane returns the host it created, and its child is the controller under test.
        return ((Host) app().setContentPane(hostClass)).child;
    }

    public static class Host extends PanelController {
        static Class next;
        Controller child;

        /**
         * Runs while the host is created and builds the controller named by next.
         */
        protected void initController() throws Exception {
            child = createSubController(next);
        }

        protected void refreshData() {
        }

        protected LocalizedPanel createView() {
            return new LocalizedPanel();
        }
    }

    public ApplicationContstants getApplicationContstants() {
        return null;
    }

    public ApplicationParameters getParameters() {
        return null;
    }

    public void exit(boolean save) {
    }

    public void start() {
    }

    public StringKeyStorage getCommonsStringKeyStorage() {
        return null;
    }

    protected void initController() {
    }

    protected void refreshData() {
    }
}
