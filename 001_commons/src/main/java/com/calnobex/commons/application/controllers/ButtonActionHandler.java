package com.calnobex.commons.application.controllers;

import com.calnobex.commons.controllers.PresentationController;
import com.calnobex.commons.controllers.SwitchControllersListener;

/**
 * Sets the menu and tool bar buttons for the project that became active.
 */
class ButtonActionHandler implements SwitchControllersListener {
    private final ProjectsTabController projectsTab;

    ButtonActionHandler(ProjectsTabController projectsTab) {
        this.projectsTab = projectsTab;
    }

    /**
     * Both controllers are ignored: the projects tab recomputes its buttons from its own current
     * state.
     */
    public void controllersSwitched(PresentationController oldController, PresentationController newController) {
        projectsTab.setButtonsEnabled();
    }
}
