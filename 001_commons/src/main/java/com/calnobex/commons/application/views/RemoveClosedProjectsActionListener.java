/*
 * Clears closed projects from the last-edited projects list when its menu entry is chosen.
 */
package com.calnobex.commons.application.views;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;
import com.calnobex.commons.util.settings.data.LastEditProjects;

import java.awt.event.ActionEvent;

class RemoveClosedProjectsActionListener extends ErrorProofActionListener {
	private final LastEditProjects projects;

	RemoveClosedProjectsActionListener(LastEditProjects projects) {
		this.projects = projects;
	}

	public void actionPerformedProofed(ActionEvent e) {
		// Which entries count as closed is decided by LastEditProjects.
		projects.removeAllClosed();
	}
}
