package com.calnobex.commons.application.controllers;

import com.calnobex.commons.application.data.Project;
import com.calnobex.commons.gui.wizard.controllers.WizardDialogController;
import com.calnobex.commons.util.StringKey;

/**
 * The wizard that creates or edits a project; a product gives its first page.
 */
public abstract class AddEditProjectWizardDialogController extends WizardDialogController {
    /**
     * Stays null unless setProject is called, as editProject does before showing the wizard.
     */
    private Project project;

    /**
     * firstControllerClass may be null, as MainProjectsTabController passes it.
     */
    protected AddEditProjectWizardDialogController(Class firstControllerClass, StringKey title) {
        super(firstControllerClass, title);
    }

    public Project getProject() {
        return project;
    }

    public void setProject(Project project) {
        this.project = project;
    }
}
