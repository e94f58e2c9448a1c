/*
 * Manages a tabbed set of open projects, one ProjectPanelController per tab, and the open, new,
 * save, save-as and close commands that act on them. Opening goes through a shared file chooser,
 * loadProject builds a Database and takes its root record as the Project, and createTab wires the
 * project to a new tab. Closing asks about unsaved changes first, then removes the tab and records
 * the file in the last-edited list so the reopen menu can be refreshed. After nearly every command
 * setButtonsEnabled syncs the menu bar, tool bar and frame title with whether any tab is open and
 * whether the active one is modified.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.application.data.Project;
import com.calnobex.commons.application.util.ProjectFileFilter;
import com.calnobex.commons.application.util.ProjectStringKeys;
import com.calnobex.commons.application.util.settings.ApplicationParametersImpl;
import com.calnobex.commons.application.util.settings.LicenseType;
import com.calnobex.commons.application.views.ApplicationMenuBarView;
import com.calnobex.commons.application.views.ApplicationToolBarView;
import com.calnobex.commons.controllers.CloseableSingleTypeTabController;
import com.calnobex.commons.controllers.Controller;
import com.calnobex.commons.controllers.InitControllerException;
import com.calnobex.commons.controllers.PresentationController;
import com.calnobex.commons.data.ClassMapper;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.gui.locale.LocalizedFrame;
import com.calnobex.commons.gui.locale.LocalizedOptionPane;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.UiUtil;
import com.calnobex.commons.util.settings.data.LastEditProjects;
import com.calnobex.commons.views.ApplicationView;
import com.calnobex.commons.views.TabView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public abstract class ProjectsTabController extends CloseableSingleTypeTabController {
        /**
         * Length limit handed to StringUtil.cutName when building tab names in getTabName.
         */
        public static final int CUT_INDEX = 25;

    /**
     * One chooser shared by every instance and created lazily, so the folder it shows and its
     * filter persist between open dialogs.
     */
    private static JFileChooser fileChooser;
        /**
         * Caches the class resolved from stringTable[0] in closeProjects, so the name lookup runs
         * only the first time.
         */
        static Class projectsDialogClass;
    /**
     * Entry 0 is a dialog class name, entries 1 and 2 are the string keys for the unsaved-changes
     * prompt, 3 is a root pane client property key and 4 is the key of the title shown with no
     * project open.
     */
    private static final String[] stringTable;

    static {
        String[] strings = new String[5];
        strings[0] = decode("");
        strings[1] = decode("");
        strings[2] = decode("");
        strings[3] = decode("");
        strings[4] = decode("");
        stringTable = strings;
    }

    // Strings are stored XOR-encoded with a repeating five-value key.
    private static String decode(String encoded) {
        // Each character is combined with the key chosen by its position modulo 5, so the same key
        // sequence repeats every five characters; the result is interned.
        char[] chars = encoded.toCharArray();
        for(int i = 0; i < chars.length; i++) {
            int key;
            switch(i % 5) {
                case 0:
                    key = 37;
                    break;
                case 1:
                    key = 45;
                    break;
                case 2:
                    key = 125;
                    break;
                case 3:
                    key = 51;
                    break;
                default:
                    key = 42;
                    break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    protected ProjectsTabController(Class tabControllerClass) {
        // The first argument and the tab controller class are both passed on unchanged to
        // CloseableSingleTypeTabController.
        super(3, tabControllerClass);
    }

    /**
     * Removes the tab first, then updates the last-edited list only when the project came from a
     * file, so a new project that was never saved leaves no entry.
     */
    protected void closeProject(ProjectPanelController tabController, boolean addToReopen) {
        removeTab(tabController);
        Project project = tabController.getProject();

        File file = project.getLoadedProjectFile();
        if(file != null) {
            ApplicationParametersImpl applicationParameters = (ApplicationParametersImpl)getApplicationController().getParameters();

            LastEditProjects lastEditProjects = applicationParameters.getLastEditProjects();
            // With addToReopen true the file is recorded as closed, and with false it is recorded
            // as opened.
            if(addToReopen) {
                lastEditProjects.setProjectClosed(file.toString());
            } else {
                lastEditProjects.setProjectOpened(file.toString());
            }
            applicationParameters.fireReopenMenuModified();
        }
        // Detaches the project from the panel controller after the tab is gone.
        tabController.setProject(null);
    }



    public ProjectPanelController getCurrentProjectPanelController() {
        return (ProjectPanelController)getActiveController();
    }

    public void saveAsCurrentProject() {
        // The license check is passed this controller, and the save runs only when it passes.
        if(LicenseType.getLicenseType().isAllowed(LicenseType.SAVE_PROJECT, this)) {
            ProjectPanelController tabController = getCurrentProjectPanelController();

            tabController.saveAsProject();
            // Save-as can change the file and therefore the name, so the tab and frame titles are
            // rebuilt afterwards.
            updateTitle(tabController);
            setButtonsEnabled();
        }
    }

    /**
     * Checks only isModified, not isManuallyModified, and stops at the first modified controller.
     */
    private boolean hasModifiedProjects(ProjectPanelController[] tabControllers) {
        for(int i = 0; i < tabControllers.length; i++) {
            if(tabControllers[i].isModified()) {
                return true;
            }
        }
        return false;
    }

    public boolean closeCurrentProject() {
        ProjectPanelController tabController = getCurrentProjectPanelController();
        // Returns false when no tab is active, without showing anything.
        return tabController != null && confirmAndCloseProject(tabController);
    }

    private boolean confirmAndCloseProject(ProjectPanelController tabController) {
        // An unmodified project is closed straight away with no prompt.
        if(tabController.isModified()) {

            if(LicenseType.getLicenseType().isAllowed(LicenseType.SAVE_PROJECT)) {

                int chosenOption = LocalizedOptionPane.showConfirmDialog(getContainer(),
                            CommonsStringKey.getCommonsStringKey(stringTable[2]),
                            CommonsStringKey.getCommonsStringKey(stringTable[1]),
                            JOptionPane.YES_NO_CANCEL_OPTION);
                // NO closes without saving; YES closes only if the save succeeds; cancel, or
                // closing the dialog, keeps the tab and returns false.
                if(chosenOption != JOptionPane.NO_OPTION) {
                    if(chosenOption != JOptionPane.YES_OPTION || !saveAndUpdateTitle(tabController)) {
                        return false;
                    }
                }
            } else {
                // When saving isn't licensed, the license message replaces the save prompt, and
                // only a result of 0 lets the close go ahead.
                int choose = LicenseType.getLicenseType().showConfirmMessage(LicenseType.SAVE_PROJECT, this);

                if(choose != 0) {
                    return false;
                }
            }

        }
        // Passing true records the file as closed in the last-edited list.
        closeProject(tabController, true);
        setButtonsEnabled();
        return true;
    }

    protected boolean hasOpenProject() {
        return hasOpenTabs();
    }

    public void openProject() {
        if(LicenseType.getLicenseType().isAllowed(LicenseType.LOAD_PROJECT, this)) {
            // Fetches the shared chooser, with its previous selection cleared and the project file
            // filter applied.
            JFileChooser chooser = getOpenFileChooser(this, true);
            chooser.setMultiSelectionEnabled(false);
            chooser.setMultiSelectionEnabled(true);
            if(chooser.showOpenDialog(getContainer()) == JFileChooser.APPROVE_OPTION) {
                File[] fileToOpen = chooser.getSelectedFiles();
                // If the list of selected files comes back empty, the single selected file is used
                // instead.
                if(fileToOpen.length == 0) {
                    fileToOpen = new File[]{chooser.getSelectedFile()};
                }

                // Files are opened one after another, and the last opened folder is overwritten on
                // each pass, so the last file decides the folder remembered.
                for(int i = 0; i < fileToOpen.length; i++) {
                    File file = fileToOpen[i];
                    openProject(file);

                    ((ApplicationParametersImpl)getApplicationController().getParameters()).setLastOpenedFolder(file.isFile() ? file.getParent() : file.getPath());
                }

                setButtonsEnabled();
            }
        }
    }

    /**
     * Builds the shared chooser on first use, starting in the last opened folder when one is
     * stored; later calls reuse it and only reset the selection mode and selection.
     */
    public static JFileChooser getOpenFileChooser(Controller controller, boolean multiSelection) {
        if(fileChooser == null) {
            String lastOpenedFolder = ((ApplicationParametersImpl)controller.getApplicationController().getParameters()).getLastOpenedFolder();

            fileChooser = (lastOpenedFolder != null) ? new JFileChooser(new File(lastOpenedFolder)) : new JFileChooser();

            ProjectFileFilter fileFilter = ((ApplicationControllerImpl)controller.getApplicationController()).getProjectFileFilter();
            fileChooser.setFileFilter(fileFilter);
        }

        fileChooser.setMultiSelectionEnabled(multiSelection);

        // Clears any files left selected from the previous dialog.
        fileChooser.setSelectedFiles(null);

        return fileChooser;
    }

    protected void initController() throws Exception {
        // Registers a ButtonActionHandler bound to this controller as the listener for switches
        // between controllers.
        addSwitchControllersListener(new ButtonActionHandler(this));
    }

    public void saveCurrentProject() {
        if(LicenseType.getLicenseType().isAllowed(LicenseType.SAVE_PROJECT, this)) {
            ProjectPanelController tabController = getCurrentProjectPanelController();

            // The title is updated only if the save succeeds.
            saveAndUpdateTitle(tabController);
            setButtonsEnabled();
        }
    }

    protected void viewCreated(TabView view) {
    }

    /**
     * Each project-dependent item follows whether any tab is open; proxy settings and application
     * options stay enabled at all times.
     */
    public void setButtonsEnabled() {
        ApplicationControllerImpl applicationController = (ApplicationControllerImpl)getApplicationController();

        ApplicationToolBarView toolBarView = applicationController.getApplicationToolBarController().getToolBarView();

        ApplicationMenuBarView menuBarView = (ApplicationMenuBarView)applicationController.getApplicationMenuBarController().getView();

        ApplicationView view = getApplicationController().getViewPublic();

        boolean opened = hasOpenProject();

        menuBarView.getSaveAsSiteMenuItem().setEnabled(opened);
        menuBarView.getEditSiteMenuItem().setEnabled(opened);

        menuBarView.getImportMenuItem().setEnabled(opened);
        menuBarView.getExportMenu().setEnabled(opened);

        toolBarView.getCloseProjectButton().setEnabled(opened);
        menuBarView.getCloseSiteMenuItem().setEnabled(opened);
        menuBarView.getCloseAllSitesMenuItem().setEnabled(opened);

        UiUtil.setMenuEnabled(menuBarView.getEditMenu(), opened);
        UiUtil.setMenuEnabled(menuBarView.getToolsMenu(), opened);
        UiUtil.setMenuEnabled(menuBarView.getOptionsMenu(), opened);

        menuBarView.getProxySettingsMenuItem().setEnabled(true);
        menuBarView.getWindowMenu().recreateMenu();

        menuBarView.setApplicationOptionsEnabled(true);
        menuBarView.setProjectOptionsEnabled(opened);

        // With a project open, the active panel sets the frame title and its own buttons; with
        // none, the default title is shown and every save control is disabled.
        if(opened) {
            ProjectPanelController tabController = getCurrentProjectPanelController();
            tabController.setFrameTitle();
            tabController.setButtonsEnabled();
            refreshSaveButtons(tabController);

        } else {

            getApplicationController().setTitle(CommonsStringKey.getCommonsStringKey(stringTable[4]).getString());
            setSaveButtonsEnabled(false, view, menuBarView, toolBarView);
        }
    }

    private void refreshSaveButtons(ProjectPanelController tabController) {
        ApplicationControllerImpl applicationController = (ApplicationControllerImpl)getApplicationController();

        ApplicationToolBarView toolBarView = applicationController.getApplicationToolBarController().getToolBarView();

        ApplicationMenuBarView menuBarView = (ApplicationMenuBarView)applicationController.getApplicationMenuBarController().getView();

        ApplicationView view = getApplicationController().getViewPublic();

        // Either kind of modification enables saving.
        boolean modified = tabController.isManuallyModified() || tabController.isModified();
        setSaveButtonsEnabled(modified, view, menuBarView, toolBarView);
    }

    private void setSaveButtonsEnabled(boolean modified, LocalizedFrame view, ApplicationMenuBarView menuBarView, ApplicationToolBarView toolBarView) {
       menuBarView.getSaveSiteMenuItem().setEnabled(modified);

        toolBarView.getSaveSiteButton().setEnabled(modified);
        // The root pane client property under stringTable[3] carries the same modified flag as the
        // save controls.
        view.getRootPane().putClientProperty(stringTable[3], modified);
    }

    /**
     * Returns null when loading fails; a missing file is dropped quietly, while any other error is
     * reported through handleException.
     */
    public Project loadProject(File file) {
        ApplicationParametersImpl applicationParameters = ((ApplicationParametersImpl)getApplicationController().getParameters());

        LastEditProjects lastEditProjects = applicationParameters.getLastEditProjects();
        Project project;

        try {
            Database db = loadDatabase(file);
            project = (Project)db.getRootRecord(getProjectRecordBeanClass());

            // Marked as opened only after the root record has been read.
            lastEditProjects.setProjectOpened(file.toString());
        } catch(FileNotFoundException e) {
            project = null;
        } catch(Exception e) {

            handleException(ProjectStringKeys.ERROR_SITE_LOAD_MESSAGE, e);
            project = null;
        }
        // Any failed load records the file as closed, and the reopen menu is told to refresh in
        // every case.
        if(project == null) {
            lastEditProjects.setProjectClosed(file);
        }
        applicationParameters.fireReopenMenuModified();
        return project;
    }

    public void openProject(File filePrefix) {

        // If a tab already holds this file, that tab is brought forward and nothing is loaded
        // again.
        if(activateOpenProjectTab(filePrefix)) {
            return;
        }

        Project project = loadProject(filePrefix);
        if(project != null) {
            openProject(project);
        }
    }

    /**
     * Errors while building the tab are reported rather than thrown, and the buttons are then left
     * as they were.
     */
    public void openProject(Project project) {
        try {
            createTab(project);

            setButtonsEnabled();
        } catch (InitControllerException e) {
            handleException(e);
        }
    }

    /**
     * Matches by File.equals on the loaded file, so the same file reached through a different path
     * string doesn't match; tabs whose project has no file are skipped.
     */
    private boolean activateOpenProjectTab(File filePrefix) {
        for(int i = 0; i < getTabCount(); i++) {
            ProjectPanelController projectPanelController = (ProjectPanelController)getTab(i);

            File file = projectPanelController.getProject().getLoadedProjectFile();
            if(file != null && file.equals(filePrefix)) {
                activateTab(projectPanelController);
                return true;
            }

        }
        return false;
    }

    /**
     * Hook for subclasses to change how a file becomes a Database; the default uses
     * getClassMapper.
     */
    protected Database loadDatabase(File file) throws IOException {
        return new Database(getClassMapper(), file);
    }

    protected ClassMapper getClassMapper() {
        return ClassMapper.DEFAULT_CLASS_MAPPER;
    }

    protected abstract Class getProjectRecordBeanClass();

    protected void createTab(Project project) throws InitControllerException {
        // The tab is created under the shortened project name before the project is attached.
        ProjectPanelController tabController = (ProjectPanelController) addTab(getTabName(project));
        // The listener is given both this controller and the new tab controller, so it can reach
        // both when the project's records change.
        project.addRecordModifiedListener(new ProjectModifiedListener(this, tabController));

        tabController.setProject(project);
        // Activated last, so the panel already holds its project when it becomes the active tab.
        activateTab(tabController);
    }

    private void updateTitle(ProjectPanelController tabController) {
        String title = getTabName(tabController.getProject());
        setTitle(tabController, title);

        tabController.setFrameTitle();
    }

    protected abstract Field getProjectNameField();

    /**
     * The name comes from the application's project file filter and is shortened to CUT_INDEX by
     * StringUtil.cutName.
     */
    public String getTabName(Project project) {
        return StringUtil.cutName(((ApplicationControllerImpl)getApplicationController()).getProjectFileFilter().getProjectName(project), CUT_INDEX);
    }

    /**
     * Returns the panel's save result, and refreshes the titles only on success.
     */
    private boolean saveAndUpdateTitle(ProjectPanelController tabController) {
        boolean saved = tabController.saveProject();
        if(saved) {
            updateTitle(tabController);
        }
        return saved;
    }

    public boolean closeAllProjects(boolean addToReopen) {
        // Copies the subcontrollers into an array sized to the current tab count before closing
        // them.
        return closeProjects((ProjectPanelController[])getSubcontrollers().toArray(new ProjectPanelController[getTabCount()]), addToReopen);
    }


    /**
     * Returns false when the user cancels or a save fails, leaving the remaining tabs open;
     * returns true once the projects are closed.
     */
    public boolean closeProjects(ProjectPanelController[] subControllerArray, boolean addToReopen) {
        boolean breakEarly = ApplicationControllerImpl.loopBreakFlag;
        if(hasModifiedProjects(subControllerArray)) {
            if(LicenseType.getLicenseType().isAllowed(LicenseType.SAVE_PROJECT)) {
                try {

                    // Only modified projects are offered in the save dialog.
                    List projects = new ArrayList(subControllerArray.length);


                    int i = 0;
                    Class addEditSiteWizardDialogControllerClass;
                    do {
                        if(i >= subControllerArray.length) {
                            break;
                        }
                        ProjectPanelController tabController = subControllerArray[i];
                        if(tabController.isModified()) {
                            projects.add(tabController.getProject());
                        }
                        i++;
                        if(breakEarly) {
                            break;
                        }
                    } while(true);
                    addEditSiteWizardDialogControllerClass = projectsDialogClass;
                    if(addEditSiteWizardDialogControllerClass == null) {

                        addEditSiteWizardDialogControllerClass = forName(stringTable[0]);
                        projectsDialogClass = addEditSiteWizardDialogControllerClass;
                    }
                    // The dialog controller is created from the cached class and is shown the list
                    // of modified projects.
                    SaveProjectsDialogController controller = (SaveProjectsDialogController)createDialog(addEditSiteWizardDialogControllerClass);
                    controller.setProjects(projects);
                    int choose = controller.show();

                    if(choose != JOptionPane.YES_OPTION && choose != JOptionPane.NO_OPTION) {
                        return false;
                    }
                    // YES saves the projects picked in the dialog and NO saves none; any other
                    // result cancels the whole close.
                    List selectedProjects = choose == JOptionPane.NO_OPTION ? Collections.EMPTY_LIST : controller.getSelectedProjects();
                    int j = 0;
                    do {
                        if(j >= subControllerArray.length) {
                            break;
                        }
                        ProjectPanelController subController = subControllerArray[j];
                        if(selectedProjects.contains(subController.getProject())) {
                            // Each project is brought to the front before it is saved, so any
                            // prompt the save raises refers to the visible tab.
                            activateTab(subController);
                            if(!saveAndUpdateTitle(subController)) {
                                return false;
                            }
                        }
                        j++;
                        if(breakEarly) {
                            break;
                        }
                    } while(true);
                    int i1 = 0;
                    do {
                        if(i1 >= subControllerArray.length) {
                            break;
                        }
                        // Closing starts only after every chosen save has succeeded.
                        closeProject(subControllerArray[i1], addToReopen);
                        i1++;
                        if(breakEarly) {
                            break;
                        }
                    } while(true);
                    return true;

                } catch (InitControllerException e) {
                    handleException(e);
                    if(!breakEarly) {
                        return true;
                    }
                }
            }
            // When saving isn't licensed, the result depends only on whether the user picks option
            // 0 in the license message.
            int sel = LicenseType.getLicenseType().showConfirmMessage(LicenseType.SAVE_PROJECT, this);
            return sel == 0;

        }

        // Nothing is modified, so every given tab closes without a prompt.
        int l = 0;
        do {
            if(l >= subControllerArray.length) {
                break;
            }
            closeProject(subControllerArray[l], addToReopen);
            l++;
            if(breakEarly) {
                break;
            }
        } while(true);
        return true;
    }

    public void newProject() {

        Project project;
        try {
            // The project class must have a public no-argument constructor; any failure here is
            // rethrown as an unchecked RuntimeException.
            project = (Project)getProjectRecordBeanClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        try {
            AddEditProjectWizardDialogController controller = (AddEditProjectWizardDialogController)createDialog(getAddEditProjectDialogControllerClass());
            controller.setProject(project);

            int sel = controller.show();

            // The tab opens only when the wizard returns JFileChooser.APPROVE_OPTION, which is 0,
            // and it uses the project the wizard hands back, not necessarily the one passed in.
            if(sel == JFileChooser.APPROVE_OPTION) {
                createTab(controller.getProject());
                setButtonsEnabled();
            }
        } catch(InitControllerException e) {
            handleException(e);
        }
    }

    protected void onTabClose(PresentationController[] controllers) {
        ProjectPanelController[] panelControllers = new ProjectPanelController[controllers.length];
        for(int i = 0; i < panelControllers.length; i++) {
            panelControllers[i] = (ProjectPanelController)controllers[i];
        }

        // Several tabs closing together share one save dialog through closeProjects; a single tab
        // gets the yes/no/cancel prompt. At least one controller must be passed.
        if(panelControllers.length > 1) {
            closeProjects(panelControllers, true);
        } else {

            confirmAndCloseProject(panelControllers[0]);
        }
    }

    protected abstract Class getAddEditProjectDialogControllerClass();

    /**
     * Gives other classes in this package access to the private updateTitle.
     */
    static void updateTitleOf(ProjectsTabController projectstabcontroller, ProjectPanelController projectpanelcontroller) {
        projectstabcontroller.updateTitle(projectpanelcontroller);
    }

    /**
     * Gives other classes in this package access to the private refreshSaveButtons.
     */
    static void refreshSaveButtonsOf(ProjectsTabController projectstabcontroller, ProjectPanelController projectpanelcontroller) {
        projectstabcontroller.refreshSaveButtons(projectpanelcontroller);
    }

    static Class forName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            // Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that
            // keeps the original exception as its cause.
            throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(classnotfoundexception);
        }
    }

}
