/*
 * Plugs the product's project types into ProjectsTabController. Each open project gets a
 * MainProjectPanelController, new records are MainProject beans named through MainProject.NAME,
 * and adding or editing runs the nested wizard.
 */
package com.calnobex.commons.application;

import com.calnobex.commons.application.controllers.AddEditProjectWizardDialogController;
import com.calnobex.commons.application.controllers.ProjectsTabController;
import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.util.CommonsStringKey;

public class MainProjectsTabController extends ProjectsTabController {
    /**
     * The new/edit project wizard; the product gives no pages of its own.
     */
    public static class ProjectWizardDialogController extends AddEditProjectWizardDialogController {
        public ProjectWizardDialogController() {
            // null is passed as the first page controller class, so WizardDialogController gets no
            // product page here.
            super(null, new CommonsStringKey("project.wizard.title"));
        }

        protected void refreshData() throws Exception {
        }
    }

    public MainProjectsTabController() {
        super(MainProjectPanelController.class);
    }

    protected Class getProjectRecordBeanClass() {
        return MainProject.class;
    }

    /**
     * ProjectModifiedListener compares the changed field with this by identity, so this must
     * return the same NAME constant every time.
     */
    protected Field getProjectNameField() {
        return MainProject.NAME;
    }

    protected Class getAddEditProjectDialogControllerClass() {
        return ProjectWizardDialogController.class;
    }

    protected void refreshData() throws Exception {
    }
}
