/*
 * Builds an UpdateProgressPanel bound to itself and holds the update's total and loaded byte
 * counts. Package peers reach these counts through static accessors.
 */
package com.calnobex.commons.io.autoupdate.controllers;

import com.calnobex.commons.controllers.PanelController;
import com.calnobex.commons.gui.locale.LocalizedPanel;

/** Shows how much of an update has been loaded. */
public class UpdateProgressPanelController extends PanelController {
	public static boolean branchFlag;

	private long totalCount;
	private long loadedCount;

	protected LocalizedPanel createView() {
		return new UpdateProgressPanel(this);
	}

	protected void initController() throws Exception {
	}

	protected void refreshData() throws Exception {
	}

	/** The size of the update in bytes. */
	public void setTotalCount(long totalCount) {
		this.totalCount = totalCount;
	}

	/**
	 * Stores the count only; nothing here moves the bar, which UpdateProgressPanel.setProgress
	 * does.
	 */
	static void setLoadedCount(UpdateProgressPanelController controller, long loadedCount) {
		controller.loadedCount = loadedCount;
	}

	static long getTotalCount(UpdateProgressPanelController controller) {
		return controller.totalCount;
	}
}
