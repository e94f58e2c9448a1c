/*
 * Provides the application's tool bar. The view with its new, open, save and close project buttons
 * is built on first request, and each button gets a listener holding this tool bar controller and
 * the application controller.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.application.views.ApplicationToolBarView;
import com.calnobex.commons.controllers.ToolBarController;

import java.awt.Container;

public class ApplicationToolBarController extends ToolBarController {
    private ApplicationToolBarView view;

    public ApplicationToolBarView getToolBarView() {
        // Built only once: getContainer may be called again and again, and building once keeps
        // each button with exactly one listener.
        if (view == null) {
            ApplicationControllerImpl controller = (ApplicationControllerImpl) getApplicationController();
            view = new ApplicationToolBarView();
            view.getNewProjectButton().addActionListener(new ToolBarNewProjectListener(this, controller));
            view.getOpenProjectButton().addActionListener(new ToolBarOpenProjectListener(this, controller));
            view.getSaveSiteButton().addActionListener(new ToolBarSaveProjectListener(this, controller));
            view.getCloseProjectButton().addActionListener(new ToolBarCloseProjectListener(this, controller));
        }
        return view;
    }

    public Container getContainer() {
        return getToolBarView();
    }

    protected void initController() throws Exception {
    }

    protected void refreshData() throws Exception {
    }
}
