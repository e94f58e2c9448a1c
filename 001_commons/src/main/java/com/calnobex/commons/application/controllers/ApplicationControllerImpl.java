/*
 * Runs the main window and its life cycle for any product built on it. start builds the window
 * through createWindow, then creates the trial manager from getProductID. createWindow must come
 * first because exit and getProjectsTab read the projectsTab it stores. The abstract getters
 * supply the product's classes, file filter and page locations. The nested about, tutorial and
 * news dialogs reach back to this controller through getApplicationController. A Swing timer runs
 * the timed task listener until exit stops it.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.application.schedule.Schedule;
import com.calnobex.commons.application.util.ProjectFileFilter;
import com.calnobex.commons.application.util.settings.LicenseType;
import com.calnobex.commons.controllers.ApplicationController;
import com.calnobex.commons.controllers.InitControllerException;
import com.calnobex.commons.controllers.OkDialogController;
import com.calnobex.commons.gui.locale.LocalizedDialog;
import com.calnobex.commons.trial.controllers.AboutPanelController;
import com.calnobex.commons.trial.controllers.TrialStartDialogController;
import com.calnobex.commons.trial.util.TrialManager;
import com.calnobex.commons.util.CommonsStringKey;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * The application of the framework: main window with projects tab, menus, tool bar and status bar,
 * the scheduler's timer, the trial check, about and tutorial. A product supplies the abstract parts.
 */
public abstract class ApplicationControllerImpl extends ApplicationController {
    public static boolean loopBreakFlag;

    /**
     * The delay in milliseconds: 60 * 1000 = 60000, one minute between timed task runs.
     */
    static final int TIMER_DELAY = 60 * 1000;

    private final Schedule scheduler = new Schedule();
    /**
     * There is one Blinker per application, shared through getBlinker, and blink stops any earlier
     * blink. So at most one component blinks at a time.
     */
    private final Blinker blinker = new Blinker();
    private ProjectsTabController projectsTab;
    private TrialManager trialManager;
    /**
     * Stays null until createWindow gets past show(). exit checks for that before stopping it.
     */
    private Timer timer;

    protected abstract Class getProjectsTabControllerClass();

    protected abstract Class getStatusBarControllerClass();

    public abstract Class getPropsDialogControllerClass();

    public abstract ProjectFileFilter getProjectFileFilter();

    protected abstract String getProductID();

    protected abstract String getTutorialURL();

    protected abstract String getNewsURL();

    public void start() throws InitControllerException {
        createWindow();
        trialManager = new ApplicationTrialManager(this, getProductID(), false);
        // When isValidRegKey(null, null) returns false, the trial start dialog opens over the main
        // window that createWindow has already shown.
        if (!trialManager.isValidRegKey(null, null))
            ((TrialStartDialogController) createDialog(TrialStartDialogController.class)).show();
    }

    /**
     * Shows the main window with the projects tab, menus, tool bar and status bar, and starts the scheduler's timer.
     */
    void createWindow() throws InitControllerException {
        // The cast requires getProjectsTabControllerClass to name a ProjectsTabController
        // subclass, or a ClassCastException ends start.
        projectsTab = (ProjectsTabController) setContentPane(getProjectsTabControllerClass());
        setMenu(ApplicationMenuBarController.class);
        setToolBar(ApplicationToolBarController.class);
        setStatusBar(getStatusBarControllerClass());
        // The position is set from getParameters before show is called.
        setWindowPosition(getParameters());
        show();
        // A Swing timer repeats by default: it fires first after TIMER_DELAY and then every
        // TIMER_DELAY on the event thread, each time calling TimedTaskActionListener with this
        // controller.
        timer = new Timer(TIMER_DELAY, new TimedTaskActionListener(this));
        timer.start();
    }

    public void exit(boolean save) {
        // A false result from closeAllProjects ends exit at once. The timer, window and process
        // are left running.
        if (!projectsTab.closeAllProjects(false))
            return;
        // timer is still null if createWindow failed after setting projectsTab but before creating
        // the timer.
        if (timer != null)
            timer.stop();
        getViewPublic().dispose();
        // Subclasses may override terminate. The default ends the JVM with status 0 after the
        // window is disposed.
        terminate();
    }

    protected void terminate() {
        System.exit(0);
    }

    public ProjectsTabController getProjectsTab() {
        return projectsTab;
    }

    public ApplicationMenuBarController getApplicationMenuBarController() {
        return (ApplicationMenuBarController) getMenuBarController();
    }

    public ApplicationToolBarController getApplicationToolBarController() {
        return (ApplicationToolBarController) getToolBarController();
    }

    public LicenseType getLicenseType() {
        return LicenseType.getLicenseType();
    }

    /**
     * AboutDialogController asks for this class each time it builds its content, so overriding it
     * changes the about panel shown.
     */
    public Class getAboutPanelControllerClass() {
        return AboutPanelController.class;
    }

    public void showAbout() {
        // An InitControllerException from building the dialog goes to handleException instead of
        // reaching the menu listener. The same holds in showTutorial and showNews.
        try {
            ((OkDialogController) createDialog(AboutDialogController.class)).show();
        } catch (InitControllerException e) {
            handleException(e);
        }
    }

    public void showTutorial() {
        try {
            ((OkDialogController) createDialog(TutorialDialogController.class)).show();
        } catch (InitControllerException e) {
            handleException(e);
        }
    }

    public void showNews() {
        try {
            ((OkDialogController) createDialog(NewsDialogController.class)).show();
        } catch (InitControllerException e) {
            handleException(e);
        }
    }

    protected void initController() throws Exception {
    }

    protected void refreshData() throws Exception {
    }

    /**
     * These static accessors let listeners and status bar elements in the package reach the
     * private blinker and scheduler.
     */
    static Blinker getBlinker(ApplicationControllerImpl controller) {
        return controller.blinker;
    }

    static Schedule getScheduler(ApplicationControllerImpl controller) {
        return controller.scheduler;
    }

    /**
     * Makes a component blink until it is double-clicked.
     */
    static class Blinker implements ActionListener {
        /**
         * Fires every 500 ms on the event thread, and each tick toggles the colour. A full
         * red-and-back cycle therefore takes one second.
         */
        private final Timer timer = new Timer(500, this);
        private JComponent component;
        /**
         * The colour the component had before blinking. unblink restores it, and each tick uses it
         * as the other colour of the toggle.
         */
        private Color foreground;

        void blink(JComponent component) {
            // Stops any earlier blink first and restores that component's colour before the new
            // one starts.
            unblink();
            this.component = component;
            foreground = component.getForeground();
            timer.start();
        }

        void unblink() {
            timer.stop();
            if (component != null)
                component.setForeground(foreground);
            // Cleared so that a second unblink call leaves the last component alone.
            component = null;
        }

        public void actionPerformed(ActionEvent e) {
            // If the current colour equals the saved one it becomes RED, otherwise it goes back to
            // the saved colour. A component whose own colour is red therefore shows no visible
            // change.
            component.setForeground(component.getForeground().equals(foreground) ? Color.RED : foreground);
        }
    }

    public static class AboutDialogController extends OkDialogController {
        public AboutDialogController() {
            super(new CommonsStringKey("about.title"), false);
        }

        protected void initController() throws Exception {
            // The cast requires the application controller to be an ApplicationControllerImpl. The
            // panel class comes from getAboutPanelControllerClass.
            setContentPane(((ApplicationControllerImpl) getApplicationController()).getAboutPanelControllerClass());
        }

        protected void refreshData() throws Exception {
        }
    }

    public static class TutorialDialogController extends OkDialogController {
        public TutorialDialogController() {
            super(new CommonsStringKey("tutorial.title"), false);
        }

        /**
         * getPageClass and getPageURL are the hooks here: NewsDialogController overrides both. The
         * page class must be a SingleBrowserPageController for the cast in initController.
         */
        protected void initController() throws Exception {
            ((SingleBrowserPageController) setContentPane(getPageClass())).setUrl(getPageURL());
        }

        protected Class getPageClass() {
            return SingleBrowserPageController.class;
        }

        protected String getPageURL() {
            return ((ApplicationControllerImpl) getApplicationController()).getTutorialURL();
        }

        protected void viewCreated(LocalizedDialog view) {
            // The dialog gets the fixed D640_480 size once its view exists.
            view.setSize(D640_480);
        }

        protected void refreshData() throws Exception {
        }
    }

    /**
     * The default constructor calls TutorialDialogController's, so this dialog reuses the
     * "tutorial.title" key, the size and initController. Only the page controller and its URL
     * differ.
     */
    public static class NewsDialogController extends TutorialDialogController {
        protected Class getPageClass() {
            return NewsPanelController.class;
        }

        protected String getPageURL() {
            return ((ApplicationControllerImpl) getApplicationController()).getNewsURL();
        }
    }
}
