/*
 * Drives the main window through Swing as a user would. The window is built once on the event
 * thread before all tests. The tests then click menu items and buttons, or call the controllers
 * directly, and check the frame, projects tab, parameters, look and feel, locale or embedded
 * browser. All tests share one controller and menu bar, so changes to the locale, look and feel or
 * reopen list carry over to later tests. Modal option boxes are answered from a background thread
 * that polls the open windows.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.application.MainApplicationController;
import com.calnobex.commons.application.util.settings.ApplicationParametersImpl;
import com.calnobex.commons.application.util.settings.LicenseType;
import com.calnobex.commons.application.views.ApplicationMenuBarView;
import com.jniwrapper.jxbrowser.EditorPaneWebBrowser;
import com.jniwrapper.jxbrowser.WebBrowser;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.Locale;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.HyperlinkEvent;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The program as Main joins it, begun behind the trial check (createWindow is start without the trial dialog).
 */
public class MainApplicationTest {
    /**
     * Set once by startWindow on the event thread and shared by every test.
     */
    private static MainApplicationController app;
    private static ApplicationMenuBarView menuBar;

    @BeforeClass
    public static void startWindow() throws Exception {
        // Builds the window on the event thread and blocks until it is done. Checked exceptions
        // are wrapped because Runnable cannot throw them, and invokeAndWait then reports them as
        // an InvocationTargetException.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    app = new MainApplicationController();
                    ((ApplicationControllerImpl) app).createWindow();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        // Read after invokeAndWait returns, so the controller is fully built.
        menuBar = (ApplicationMenuBarView) app.getApplicationMenuBarController().getView();
    }

    /**
     * Clicks on the event thread and waits, so the action's effects are in place when this
     * returns; a modal box opened by the action keeps it waiting until the box is answered.
     */
    private static void click(final JMenuItem item) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                item.doClick(0);
            }
        });
    }

    /** Answers the next option box with the option; the returned array holds the box once it was answered. */
    private static JOptionPane[] answerNextOptionPane(final int option) {
        // A one-slot array lets the polling thread hand the found box back to the caller.
        final JOptionPane[] seen = new JOptionPane[1];
        Thread thread = new Thread() {
            public void run() {
                // Polls up to 200 times, 50 ms apart (about ten seconds), and stops once a box has
                // been seen.
                for (int i = 0; i < 200 && seen[0] == null; i++) {
                    Window[] windows = Window.getWindows();
                    for (int w = 0; w < windows.length; w++) {
                        if (windows[w] instanceof JDialog && windows[w].isShowing()) {
                            // Only the first component of a showing dialog's content pane is
                            // checked, which is where a JOptionPane dialog holds its pane.
                            Component content = ((JDialog) windows[w]).getContentPane().getComponent(0);
                            if (content instanceof JOptionPane) {
                                final JOptionPane pane = (JOptionPane) content;
                                seen[0] = pane;
                                // the box posts its shown event, which clears the value, under the tree lock: answer after it
                                synchronized (pane.getTreeLock()) {
                                }
                                // setValue closes the box and has to run on the event thread after
                                // the shown event, so it is queued with invokeLater.
                                SwingUtilities.invokeLater(new Runnable() {
                                    public void run() {
                                        pane.setValue(Integer.valueOf(option));
                                    }
                                });
                            }
                        }
                    }
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        // An interrupt ends the polling early.
                        return;
                    }
                }
            }
        };
        // A daemon thread does not keep the JVM alive if no box ever appears.
        thread.setDaemon(true);
        thread.start();
        return seen;
    }

    private static JMenu menuAt(int index) {
        // Menus are found by their position in the frame's menu bar, so reordering the menu bar
        // breaks the tests that use this.
        return app.getViewPublic().getJMenuBar().getMenu(index);
    }

    @Test
    public void startShowsWindowWithMenusToolBarStatusBarAndProjectsTab() {
        JFrame view = app.getViewPublic();
        assertTrue(view.isShowing());
        assertSame(menuBar.getMenuBar(), view.getJMenuBar());
        Container content = view.getContentPane();
        assertSame(content, app.getProjectsTab().getContainer().getParent());
        assertSame(content, app.getApplicationToolBarController().getToolBarView().getParent());
        // The projects container and the tool bar are two of exactly three children of the content
        // pane.
        assertEquals(3, content.getComponentCount());
        // With no project open, closing and saving are disabled.
        assertFalse(app.getProjectsTab().hasOpenTabs());
        assertFalse(app.getApplicationToolBarController().getToolBarView().getCloseProjectButton().isEnabled());
        assertFalse(menuBar.getSaveSiteMenuItem().isEnabled());
    }

    @Test
    public void openIsRefusedUnregisteredWithTheConfirmMessage() throws Exception {
        // The answering thread starts before the click, because the click blocks on the modal box
        // until Cancel is chosen.
        JOptionPane[] box = answerNextOptionPane(JOptionPane.CANCEL_OPTION);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                app.getApplicationToolBarController().getToolBarView().getOpenProjectButton().doClick(0);
            }
        });
        // A box was shown, and after Cancel no project is open.
        assertNotNull(box[0]);
        assertFalse(app.getProjectsTab().hasOpenTabs());
        // The unregistered licence does not allow saving, and an invented owner and key are
        // rejected.
        assertFalse(app.getLicenseType().isAllowed(LicenseType.SAVE_PROJECT));
        assertFalse(new ApplicationTrialManager(app, "commons", false).isValidRegKey("owner", "key"));
    }

    @Test
    public void reopenMenuListsClosedProjectsAndClearEmptiesIt() throws Exception {
        String path = new File(System.getProperty("java.io.tmpdir"), "missing-project.cpr").getPath();
        ApplicationParametersImpl parameters = (ApplicationParametersImpl) app.getParameters();
        // The path is marked opened and then closed, and firing the change rebuilds the reopen
        // menu from the last-edited list.
        parameters.getLastEditProjects().setProjectOpened(path);
        parameters.getLastEditProjects().setProjectClosed(path);
        parameters.fireReopenMenuModified();
        // The reopen submenu is the tenth component of the first menu.
        JMenu reopen = (JMenu) menuAt(0).getMenuComponent(9);
        assertEquals(path, reopen.getItem(0).getText());

        // The last item clears the list. Two components remain, and getItem returns null for the
        // first because it is not a menu item.
        click(reopen.getItem(reopen.getItemCount() - 1));
        assertEquals(2, reopen.getMenuComponentCount());
        assertNull(reopen.getItem(0));
    }

    @Test
    public void openBehindTheGateOfAMissingFileOpensNoTab() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Called directly on the event thread rather than through the open button tested
                // above.
                app.getProjectsTab().openProject(new File("no-such-project.cpr"));
            }
        });
        assertFalse(app.getProjectsTab().hasOpenTabs());
    }

    @Test
    public void windowMenuWithoutProjectsOffersNoNextOrPrevious() {
        JMenu window = menuBar.getWindowMenu();
        // With no projects open, the rebuilt menu holds two items and both are disabled.
        menuBar.getWindowMenu().recreateMenu();
        assertEquals(2, window.getItemCount());
        assertFalse(window.getItem(0).isEnabled());
        assertFalse(window.getItem(1).isEnabled());
    }

    @Test
    public void viewMenuSetsLookAndFeelAndLocale() throws Exception {
        // The View menu is the fifth; its first component is the look-and-feel submenu and its
        // second the locale submenu.
        JMenu view = menuAt(4);
        JMenu lookAndFeels = (JMenu) view.getMenuComponent(0);
        String other = null;
        // Picks the first look and feel that differs from the current one, so the click is sure to
        // change it.
        for (int i = 0; i < lookAndFeels.getItemCount() && other == null; i++) {
            if (!UIManager.getLookAndFeel().getName().equals(lookAndFeels.getItem(i).getText())) {
                click(lookAndFeels.getItem(i));
                other = lookAndFeels.getItem(i).getText();
            }
        }
        assertEquals(other, UIManager.getLookAndFeel().getName());

        JMenu locales = (JMenu) view.getMenuComponent(1);
        // Item 1 sets German. The last item leaves English as the JVM default when this test ends.
        click(locales.getItem(1));
        assertEquals(Locale.GERMAN, Locale.getDefault());
        click(locales.getItem(0));
        click(locales.getItem(locales.getItemCount() - 1));
        assertEquals(Locale.ENGLISH, Locale.getDefault());
    }

    @Test
    public void tutorialPageFollowsLinksAndGoesBack() throws Exception {
        // A one-slot array carries the page out of the event-thread runnable.
        final SingleBrowserPageController[] page = new SingleBrowserPageController[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    page[0] = (SingleBrowserPageController) app.setContentPane(SingleBrowserPageController.class, "");
                    page[0].setUrl(((ApplicationControllerImpl) app).getTutorialURL());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        // An empty runnable queued behind the work lets the events the page posted run before the
        // location is read.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        final WebBrowser browser = SingleBrowserPageController.getBrowser(page[0]);
        assertTrue(browser.getLocationURL().endsWith("tutorial.html"));
        final String news = ((ApplicationControllerImpl) app).getNewsURL();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // The editor pane is the view of the browser's scroll pane. An ACTIVATED event
                // with a null URL and the news address as its description stands for a click on a
                // link.
                JEditorPane pane = (JEditorPane) ((javax.swing.JScrollPane) browser.getComponent()).getViewport().getView();
                ((EditorPaneWebBrowser) browser).hyperlinkUpdate(new HyperlinkEvent(pane, HyperlinkEvent.EventType.ACTIVATED, null, news));
            }
        });
        assertEquals(news, browser.getLocationURL());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Going back returns to the tutorial page, so the history holds the page that was
                // shown before the link.
                browser.goBack();
            }
        });
        assertTrue(browser.getLocationURL().endsWith("tutorial.html"));
    }
}
