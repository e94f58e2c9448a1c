/*
 * Rebuilds the Window menu from the projects tab each time recreateMenu runs. Next and previous
 * are enabled only when two or more projects are open. One item is added per open project, with
 * the current project's item disabled. When the current project's sub-controller is a tab
 * controller, one item is added per tab, titled as on screen. Each listener receives this menu and
 * the projects tab.
 */
package com.calnobex.commons.application.views;

import com.calnobex.commons.application.controllers.ProjectPanelController;
import com.calnobex.commons.application.controllers.ProjectsTabController;
import com.calnobex.commons.controllers.PresentationController;
import com.calnobex.commons.controllers.TabController;
import com.calnobex.commons.gui.locale.LocalizedTopMenu;
import com.calnobex.commons.gui.locale.LocalizedMenuItem;
import com.calnobex.commons.gui.locale.SimpleMenuItemStringKeySet;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.views.TabView;

import javax.swing.JMenuItem;

/**
 * The Window menu: next and previous project, one item per open project and one per tab of the current project.
 */
public class WindowMenu extends LocalizedTopMenu {
    private final ProjectsTabController projectsTab;

    public WindowMenu(ProjectsTabController projectsTab) {
        super(new CommonsStringKey("menu.window"));
        this.projectsTab = projectsTab;
        // The items are a snapshot taken at this moment, so recreateMenu must run again whenever
        // projects or tabs change.
        recreateMenu();
    }

    public void recreateMenu() {
        removeAll();
        int count = projectsTab.getTabCount();
        LocalizedMenuItem next = new LocalizedMenuItem(new CommonsStringKey("menu.window.next"));
        next.addActionListener(new ActivateNextTabActionListener(this, projectsTab));
        // Cycling needs at least two projects, e.g. a count of 1 disables both next and previous.
        next.setEnabled(count > 1);
        add(next);
        LocalizedMenuItem previous = new LocalizedMenuItem(new CommonsStringKey("menu.window.previous"));
        previous.addActionListener(new ActivatePreviousTabActionListener(this, projectsTab));
        previous.setEnabled(count > 1);
        add(previous);
        // With no open projects the menu holds only the two disabled items and no separator.
        if (count == 0)
            return;
        addSeparator();
        ProjectPanelController current = projectsTab.getCurrentProjectPanelController();
        for (int i = 0; i < count; i++) {
            ProjectPanelController panel = (ProjectPanelController) projectsTab.getTab(i);
            JMenuItem item = new LocalizedMenuItem(new SimpleMenuItemStringKeySet(projectsTab.getTabName(panel.getProject())));
            // The current project's item is disabled because that project is already showing.
            item.setEnabled(panel != current);
            item.addActionListener(new ActivateProjectPanelActionListener(this, projectsTab, panel));
            add(item);
        }
        // Tab items are added only when the sub-controller is a TabController; each title is read
        // from the tabbed pane at the same index as the tab, so the two must stay in step.
        if (current != null && current.getSubController() instanceof TabController) {
            TabController tabs = (TabController) current.getSubController();
            addSeparator();
            for (int i = 0; i < tabs.getTabCount(); i++) {
                PresentationController tab = tabs.getTab(i);
                // The item stores the tab's class rather than the instance; the listener receives
                // the item.
                TabMenuItem item = new TabMenuItem(tab.getClass(), ((TabView) tabs.getContainer()).getTabbedPane().getTitleAt(i));
                item.addActionListener(new ActivateTabActionListener(this, projectsTab, item));
                add(item);
            }
        }
    }
}
