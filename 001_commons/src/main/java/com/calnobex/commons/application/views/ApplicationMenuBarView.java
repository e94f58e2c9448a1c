/*
 * Builds the application's menu bar: the File, Edit, Tools, Options, View, Window and Help menus,
 * with item texts taken from localized string keys. The controller supplies the projects tab,
 * which the Window menu reads, and the parameters object, whose reopen listeners call stateChanged
 * to rebuild the Reopen submenu from the closed-project list. The View submenus are generated
 * once, at build time, from the installed look and feels, a fixed set of locales and the folders
 * under the icon folder. Project-dependent entries start disabled and are exposed through getters;
 * the Options entries also have setters for their enabled state.
 */
package com.calnobex.commons.application.views;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.util.settings.ApplicationParametersImpl;
import com.calnobex.commons.gui.locale.LocalizedMenu;
import com.calnobex.commons.gui.locale.LocalizedMenuBar;
import com.calnobex.commons.gui.locale.LocalizedMenuItem;
import com.calnobex.commons.gui.locale.LocalizedTopMenu;
import com.calnobex.commons.gui.locale.SimpleMenuItemStringKeySet;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.util.UiUtil;
import com.calnobex.commons.util.settings.data.LastEditProjects;
import com.calnobex.commons.views.MenuBarView;

import java.io.File;
import java.util.Iterator;
import java.util.Locale;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ApplicationMenuBarView extends MenuBarView implements ChangeListener {
    /**
     * Each locale is shown in its own language, e.g. GERMAN displays as "Deutsch".
     */
    private static final Locale[] LOCALES = {Locale.ENGLISH, Locale.GERMAN, Locale.FRENCH};

    private final ApplicationControllerImpl controller;
    private final LocalizedMenuBar menuBar = new LocalizedMenuBar();
    /**
     * Kept as fields so the getters and stateChanged can reach them after construction.
     */
    private final LocalizedMenu reopenMenu = menu("menu.reopen");
    private final LocalizedMenu exportMenu = menu("menu.export");
    private final LocalizedMenu editMenu = top("menu.edit");
    private final LocalizedMenu toolsMenu = top("menu.tools");
    private final LocalizedMenu optionsMenu = top("menu.options");
    private final LocalizedMenuItem saveSiteMenuItem = item("menu.save");
    private final LocalizedMenuItem saveAsSiteMenuItem = item("menu.saveas");
    private final LocalizedMenuItem editSiteMenuItem = item("menu.editproject");
    private final LocalizedMenuItem importMenuItem = item("menu.import");
    private final LocalizedMenuItem closeSiteMenuItem = item("menu.close");
    private final LocalizedMenuItem closeAllSitesMenuItem = item("menu.closeall");
    private final LocalizedMenuItem exitMenuItem = item("menu.exit");
    private final LocalizedMenuItem applicationOptionsMenuItem = item("menu.options.application");
    private final LocalizedMenuItem projectOptionsMenuItem = item("menu.options.project");
    private final LocalizedMenuItem proxySettingsMenuItem = item("menu.options.proxy");
    private final LocalizedMenuItem tutorialMenuItem = item("menu.tutorial");
    private final LocalizedMenuItem newsMenuItem = item("menu.news");
    private final LocalizedMenuItem aboutMenuItem = item("menu.about");
    private final WindowMenu windowMenu;

    public ApplicationMenuBarView(ApplicationControllerImpl controller) {
        this.controller = controller;
        // WindowMenu reads the projects tab immediately, so the controller must already have one
        // when this view is built.
        windowMenu = new WindowMenu(controller.getProjectsTab());

        LocalizedMenu fileMenu = top("menu.file");
        fileMenu.add(saveSiteMenuItem);
        fileMenu.add(saveAsSiteMenuItem);
        fileMenu.add(editSiteMenuItem);
        fileMenu.addSeparator();
        fileMenu.add(importMenuItem);
        fileMenu.add(exportMenu);
        fileMenu.addSeparator();
        fileMenu.add(closeSiteMenuItem);
        fileMenu.add(closeAllSitesMenuItem);
        fileMenu.add(reopenMenu);
        fileMenu.addSeparator();
        fileMenu.add(exitMenuItem);
        menuBar.add(fileMenu);
        menuBar.add(editMenu);
        menuBar.add(toolsMenu);

        optionsMenu.add(applicationOptionsMenuItem);
        optionsMenu.add(projectOptionsMenuItem);
        optionsMenu.add(proxySettingsMenuItem);
        menuBar.add(optionsMenu);

        LocalizedMenu viewMenu = top("menu.view");
        LocalizedMenu lookAndFeelMenu = menu("menu.lookandfeel");
        UIManager.LookAndFeelInfo[] lookAndFeels = UIManager.getInstalledLookAndFeels();
        for (int i = 0; i < lookAndFeels.length; i++) {
            // Look-and-feel names are shown as they are, without translation.
            JMenuItem item = plain(lookAndFeels[i].getName());
            item.addActionListener(new LookAndFeelActionListener(controller, lookAndFeels[i]));
            lookAndFeelMenu.add(item);
        }
        viewMenu.add(lookAndFeelMenu);
        LocalizedMenu localeMenu = menu("menu.locale");
        for (int i = 0; i < LOCALES.length; i++) {
            JMenuItem item = plain(LOCALES[i].getDisplayName(LOCALES[i]));
            item.addActionListener(new SetLocaleActionListener(controller, LOCALES[i]));
            localeMenu.add(item);
        }
        localeMenu.addSeparator();
        LocalizedMenuItem reloadItem = item("menu.locale.reload");
        reloadItem.addActionListener(new ReloadLocaleActionListener(controller));
        localeMenu.add(reloadItem);
        viewMenu.add(localeMenu);
        LocalizedMenu iconsetMenu = menu("menu.iconset");
        // listFiles returns null when the folder is missing or cannot be read; the loop test then
        // skips the loop, leaving the submenu empty.
        File[] iconsets = UiUtil.ICONS_FOLDER.listFiles();
        for (int i = 0; iconsets != null && i < iconsets.length; i++) {
            // Only subfolders become choices, each listed by its folder name.
            if (iconsets[i].isDirectory()) {
                JMenuItem item = plain(iconsets[i].getName());
                item.addActionListener(new IconsetActionListener(controller, iconsets[i].getName()));
                iconsetMenu.add(item);
            }
        }
        viewMenu.add(iconsetMenu);
        viewMenu.add(new FontSizeMenuItem(1));
        viewMenu.add(new FontSizeMenuItem(-1));
        menuBar.add(viewMenu);

        menuBar.add(windowMenu);

        LocalizedMenu helpMenu = top("menu.help");
        helpMenu.add(tutorialMenuItem);
        helpMenu.add(newsMenuItem);
        helpMenu.add(aboutMenuItem);
        menuBar.add(helpMenu);

        // The cast requires the controller's parameters to be ApplicationParametersImpl; any other
        // implementation throws ClassCastException here and again in stateChanged.
        ApplicationParametersImpl parameters = (ApplicationParametersImpl) controller.getParameters();
        parameters.addReopenMenuListener(this);
        // Called with null to fill the Reopen menu once; stateChanged never reads its event
        // argument, so null is accepted.
        stateChanged(null);
        // The Edit and Tools menus are disabled through UiUtil.setMenuEnabled, while single items
        // and the Export submenu use plain setEnabled.
        setProjectOptionsEnabled(false);
        UiUtil.setMenuEnabled(editMenu, false);
        UiUtil.setMenuEnabled(toolsMenu, false);
        JMenuItem[] projectItems = {saveSiteMenuItem, saveAsSiteMenuItem, editSiteMenuItem, importMenuItem, exportMenu,
                closeSiteMenuItem, closeAllSitesMenuItem};
        for (int i = 0; i < projectItems.length; i++)
            projectItems[i].setEnabled(false);
    }

    /**
     * The four helpers differ only in what they build: menu makes a submenu, top a top-level menu,
     * item a keyed item, and plain an item whose text is used verbatim.
     */
    private static LocalizedMenu menu(String key) {
        return new LocalizedMenu(new CommonsStringKey(key));
    }

    private static LocalizedTopMenu top(String key) {
        return new LocalizedTopMenu(new CommonsStringKey(key));
    }

    private static LocalizedMenuItem plain(String text) {
        return new LocalizedMenuItem(new SimpleMenuItemStringKeySet(text));
    }

    private static LocalizedMenuItem item(String key) {
        return new LocalizedMenuItem(new CommonsStringKey(key));
    }

    /**
     * Rebuilds the reopen menu from the projects last edited.
     */
    public void stateChanged(ChangeEvent e) {
        // Everything is removed first, including the old separator and clear item, so repeated
        // calls never duplicate entries.
        reopenMenu.removeAll();
        LastEditProjects projects = ((ApplicationParametersImpl) controller.getParameters()).getLastEditProjects();
        // Closed projects appear most recent first, because ReopenList inserts each path at index
        // 0; each item's listener opens that path.
        for (Iterator it = ((ApplicationParametersImpl) controller.getParameters()).getClosedProjects().iterator(); it.hasNext();) {
            String path = (String) it.next();
            JMenuItem item = plain(path);
            item.addActionListener(new OpenProjectActionListener(path, controller));
            reopenMenu.add(item);
        }
        // The separator and clear item are added even when no closed projects are listed.
        reopenMenu.addSeparator();
        LocalizedMenuItem removeItem = item("menu.reopen.clear");
        // ReopenList.removeAllClosed fires the reopen listeners, so clearing through it runs this
        // method again and leaves only the separator and this item.
        removeItem.addActionListener(new RemoveClosedProjectsActionListener(projects));
        reopenMenu.add(removeItem);
    }

    public JMenuBar getMenuBar() {
        return menuBar;
    }

    public LocalizedMenuItem getSaveSiteMenuItem() {
        return saveSiteMenuItem;
    }

    public LocalizedMenuItem getSaveAsSiteMenuItem() {
        return saveAsSiteMenuItem;
    }

    public LocalizedMenuItem getEditSiteMenuItem() {
        return editSiteMenuItem;
    }

    public LocalizedMenuItem getImportMenuItem() {
        return importMenuItem;
    }

    public LocalizedMenuItem getCloseSiteMenuItem() {
        return closeSiteMenuItem;
    }

    public LocalizedMenuItem getCloseAllSitesMenuItem() {
        return closeAllSitesMenuItem;
    }

    public LocalizedMenuItem getExitMenuItem() {
        return exitMenuItem;
    }

    public LocalizedMenuItem getProxySettingsMenuItem() {
        return proxySettingsMenuItem;
    }

    public LocalizedMenuItem getApplicationOptionsMenuItem() {
        return applicationOptionsMenuItem;
    }

    public LocalizedMenuItem getTutorialMenuItem() {
        return tutorialMenuItem;
    }

    public LocalizedMenuItem getNewsMenuItem() {
        return newsMenuItem;
    }

    public LocalizedMenuItem getAboutMenuItem() {
        return aboutMenuItem;
    }

    public JMenu getExportMenu() {
        return exportMenu;
    }

    public JMenu getEditMenu() {
        return editMenu;
    }

    public JMenu getToolsMenu() {
        return toolsMenu;
    }

    public JMenu getOptionsMenu() {
        return optionsMenu;
    }

    public WindowMenu getWindowMenu() {
        return windowMenu;
    }

    /**
     * Only the two Options entries have enabling setters; all other items are enabled through
     * their getters.
     */
    public void setApplicationOptionsEnabled(boolean enabled) {
        applicationOptionsMenuItem.setEnabled(enabled);
    }

    public void setProjectOptionsEnabled(boolean enabled) {
        projectOptionsMenuItem.setEnabled(enabled);
    }
}
