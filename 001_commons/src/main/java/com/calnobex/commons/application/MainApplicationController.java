/*
 * Supplies the values and classes that ApplicationControllerImpl asks a product for: the name and
 * version constants, the parameters object, the project file filter, the controller classes for
 * the projects tab, status bar and preferences dialog, and the tutorial and news page locations.
 * The base class reads several of these in start and createWindow, so they must be ready before
 * start runs. The field initializers make sure of that for the parameters and the filter.
 */
package com.calnobex.commons.application;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.util.ProjectFileFilter;
import com.calnobex.commons.application.util.settings.ApplicationParametersImpl;
import com.calnobex.commons.util.ApplicationContstants;
import com.calnobex.commons.util.StringKeyStorage;
import com.calnobex.commons.util.StringKeyStorage$Empty;
import com.calnobex.commons.util.Version;
import com.calnobex.commons.util.settings.ApplicationParameters;

/**
 * The application's product parts: its name and version, the project type and file extension, its pages.
 */
public class MainApplicationController extends ApplicationControllerImpl {
    /**
     * A single shared anonymous instance: getApplicationContstants returns this same object on
     * every call.
     */
    private static final ApplicationContstants CONSTANTS = new ApplicationContstants() {
        public String getApplicationName() {
            return "Commons";
        }

        public Version getVersion() {
            return new Version(1, 0);
        }
    };

    private final ApplicationParametersImpl parameters = new ApplicationParametersImpl();
    /**
     * Built once, so every save-as dialog checks names against the same filter instance.
     */
    private final ProjectFileFilter projectFileFilter = new ProjectFileFilter(".cpr", "*.cpr");

    public ApplicationContstants getApplicationContstants() {
        return CONSTANTS;
    }

    public ApplicationParameters getParameters() {
        return parameters;
    }

    public StringKeyStorage getCommonsStringKeyStorage() {
        return new StringKeyStorage$Empty();
    }

    protected Class getProjectsTabControllerClass() {
        return MainProjectsTabController.class;
    }

    protected Class getStatusBarControllerClass() {
        return MainStatusBarController.class;
    }

    public Class getPropsDialogControllerClass() {
        return MainPropsDialogController.class;
    }

    public ProjectFileFilter getProjectFileFilter() {
        return projectFileFilter;
    }

    protected String getProductID() {
        return "commons";
    }

    protected String getTutorialURL() {
        // Resolved against this class's package on the class path. getResource returns null when
        // tutorial.html is absent, and toString on that null throws a NullPointerException when
        // the tutorial dialog asks for the address.
        return MainApplicationController.class.getResource("tutorial.html").toString();
    }

    protected String getNewsURL() {
        return MainApplicationController.class.getResource("news.html").toString();
    }
}
