/*
 * Pushes one stream count into the progress panel on the Swing thread: run stores the count as the
 * loaded amount, converts it to a percentage of the panel controller's total and sets the bar to
 * that value plus one.
 */
package com.calnobex.commons.io.autoupdate.controllers;

import com.calnobex.commons.controllers.Controller;

class ProgressUpdateRunnable implements Runnable {

	private final UpdateProgressListener listener;
	private final long progress;

	ProgressUpdateRunnable(UpdateProgressListener listener, long progress) {
        this.listener = listener;
		this.progress = progress;
	}

	@Override
	public void run() {
        boolean error = UpdateProgressPanelController.branchFlag;
		UpdateProgressPanelController.setLoadedCount(UpdateProgressPanel.getPanelController(UpdateProgressListener.getController(listener)), progress);
		// Truncated percentage of the total. For example, a count of 250 with a total of 1000
		// gives 25, and the bar is then set to 26.
		int progress = (int) (100.0 * this.progress / UpdateProgressPanelController.getTotalCount(UpdateProgressPanel.getPanelController(UpdateProgressListener.getController(listener))));
		UpdateProgressPanel.setProgress(UpdateProgressListener.getController(listener), progress + 1);
        if(error)  {
            Controller.branchCounter++;
        }
	}
}
