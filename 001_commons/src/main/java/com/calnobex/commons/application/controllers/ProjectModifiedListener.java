package com.calnobex.commons.application.controllers;

import com.calnobex.commons.data.RecordModifiedEvent;
import com.calnobex.commons.data.RecordModifiedListener;

/**
 * Follows the changes of an open project: the save buttons, and the tab title when the name changes.
 */
class ProjectModifiedListener implements RecordModifiedListener {
    private final ProjectsTabController projectsTab;
    private final ProjectPanelController tab;

    ProjectModifiedListener(ProjectsTabController projectsTab, ProjectPanelController tab) {
        this.projectsTab = projectsTab;
        this.tab = tab;
    }

    public void recordModified(RecordModifiedEvent e) {
        // Events are ignored while the tab has no project.
        if (tab.getProject() == null)
            return;
        // Identity comparison: only this exact field instance renames the tab.
        if (e.getField() == projectsTab.getProjectNameField())
            ProjectsTabController.updateTitleOf(projectsTab, tab);
        // Save buttons follow only the active tab; changes in a background tab leave them as they
        // are.
        if (tab == projectsTab.getCurrentProjectPanelController())
            ProjectsTabController.refreshSaveButtonsOf(projectsTab, tab);
    }
}
