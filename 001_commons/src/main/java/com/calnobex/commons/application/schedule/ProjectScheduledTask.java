/*
 * Lets a scheduled task become due because of any open project tab: the controller-level isTime
 * asks the abstract per-panel isTime of each tab, while doTask does nothing unless a subclass
 * overrides it.
 */
package com.calnobex.commons.application.schedule;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.controllers.ProjectPanelController;
import com.calnobex.commons.application.controllers.ProjectsTabController;
import com.calnobex.commons.controllers.ApplicationController;

public abstract class ProjectScheduledTask extends ScheduledTask {
	public ProjectScheduledTask(String name) {
		super(name);
	}

	public void doTask(ApplicationController controller) {
	}

	/**
	 * The controller must be an ApplicationControllerImpl or the cast throws. The loop stops at
	 * the first due tab and returns false when no tabs are open.
	 */
	public boolean isTime(ApplicationController controller) {
		final ProjectsTabController projectsTab = ((ApplicationControllerImpl)controller).getProjectsTab();
		for (int i = 0; i < projectsTab.getTabCount(); i++) {
			if (isTime((ProjectPanelController)projectsTab.getTab(i))) return true;
		}
		return false;
	}

	public abstract boolean isTime(ProjectPanelController controller);
}
