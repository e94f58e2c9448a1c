/*
 * Connects a counting input stream to the progress panel: each count change becomes a
 * ProgressUpdateRunnable queued on the event dispatch thread, which reaches the panel through
 * getController.
 */
package com.calnobex.commons.io.autoupdate.controllers;

import com.calnobex.commons.io.CountInputStream$CountInputStreamListener;

import javax.swing.SwingUtilities;

class UpdateProgressListener implements CountInputStream$CountInputStreamListener {

	private final UpdateProgressPanel progressController;

	UpdateProgressListener(UpdateProgressPanel progressController) {
		this.progressController = progressController;
	}

	@Override
	public void countModified(long count) {
		// Called on the reading thread. invokeLater defers the panel update to the event dispatch
		// thread, and queued updates run in arrival order.
		SwingUtilities.invokeLater(new ProgressUpdateRunnable(this, count));
	}

    static UpdateProgressPanel getController(UpdateProgressListener updateProgressListener) {
        return updateProgressListener.progressController;
    }
}
