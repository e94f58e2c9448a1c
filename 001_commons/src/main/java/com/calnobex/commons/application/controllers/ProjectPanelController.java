/*
 * Holds the project record of one tab and saves it. saveProject writes to the file the project was
 * loaded from, or falls back to saveAsProject, which asks for a file and adds the product's
 * extension when needed. Both end in the private saveProject(File), which writes the database and
 * clears the manual-modified flag. The parent controller must be the ProjectsTabController, since
 * editing, tab names and buttons go through it.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.application.data.Project;
import com.calnobex.commons.application.util.ProjectFileFilter;
import com.calnobex.commons.controllers.ContainerPanelController;
import com.calnobex.commons.controllers.InitControllerException;

import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;

/**
 * One open project: its record, saving it to its file, and the window title while it is active.
 */
public abstract class ProjectPanelController extends ContainerPanelController {
    private Project project;
    /**
     * Set by callers through setManuallyModified. It is cleared when a project is set or saved
     * successfully, and kept when a save fails.
     */
    private boolean manuallyModified;

    protected ProjectPanelController(Class subControllerClass) {
        super(subControllerClass);
    }

    public Project getProject() {
        return project;
    }

    public void setProject(Project project) {
        this.project = project;
        manuallyModified = false;
        invalidateData();
    }

    public boolean isModified() {
        // A project never saved to a file counts as modified even when its database is unchanged.
        // With no project, the tab is never modified.
        return project != null && (project.getLoadedProjectFile() == null || project.getDatabase().isModified());
    }

    public boolean isManuallyModified() {
        return manuallyModified;
    }

    public void setManuallyModified(boolean manuallyModified) {
        this.manuallyModified = manuallyModified;
    }

    public boolean saveProject() {
        File file = project.getLoadedProjectFile();
        // A project without a loaded file, such as a new one, goes through the save-as dialog.
        return file == null ? saveAsProject() : saveProject(file);
    }

    public boolean saveAsProject() {
        JFileChooser chooser = ProjectsTabController.getOpenFileChooser(this, false);
        // Any answer other than approve, including closing the chooser, returns false without
        // saving.
        if (chooser.showSaveDialog(getContainer()) != JFileChooser.APPROVE_OPTION)
            return false;
        File file = chooser.getSelectedFile();
        ProjectFileFilter filter = ((ApplicationControllerImpl) getApplicationController()).getProjectFileFilter();
        // If the filter rejects the chosen file, the filter's extension is appended to its path.
        // For example, a name typed without it gets it added.
        if (!filter.accept(file))
            file = new File(file.getPath() + filter.getExtension());
        return saveProject(file);
    }

    private boolean saveProject(File file) {
        try {
            project.getDatabase().save(file);
            manuallyModified = false;
            return true;
        } catch (IOException e) {
            handleException(e);
            return false;
        }
    }

    public void editProject() {
        try {
            AddEditProjectWizardDialogController controller = (AddEditProjectWizardDialogController)
                    createDialog(getProjectsTab().getAddEditProjectDialogControllerClass());
            controller.setProject(project);
            if (controller.show() == JFileChooser.APPROVE_OPTION)
                getProjectsTab().setButtonsEnabled();
        } catch (InitControllerException e) {
            handleException(e);
        }
    }

    public void setFrameTitle() {
        // Joins the application name and the tab name with " - ". For a Commons project the title
        // reads "Commons - " followed by the tab name.
        getApplicationController().setTitle(getApplicationController().getApplicationName() + " - "
                + getProjectsTab().getTabName(project));
    }

    public void setButtonsEnabled() {
    }

    private ProjectsTabController getProjectsTab() {
        return (ProjectsTabController) getParent();
    }
}
