package com.calnobex.commons.gui.errorproof;

import com.calnobex.commons.controllers.ApplicationController;
import com.calnobex.commons.util.ApplicationContstants;
import com.calnobex.commons.util.StringKeyStorage;
import com.calnobex.commons.util.settings.ApplicationParameters;

// The application controller that reports unexpected exceptions; tests start none of its parts.
class TestApplication extends ApplicationController {

    static synchronized void ensure() {
        if (ApplicationController.getInstance() == null) {
            new TestApplication();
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
