/*
 * Thread that runs one ControllerFocusRunnable. Its run method passes the task to the static
 * ControllerFocusRunnable.runTask helper, so the work happens on this thread once start is called.
 */
package com.calnobex.commons.application.controllers;

class BackgroundTaskThread extends Thread {
	private final ControllerFocusRunnable task;
	private final ApplicationControllerImpl applicationController;

    BackgroundTaskThread(ApplicationControllerImpl applicationController, ControllerFocusRunnable task) {
		this.applicationController = applicationController;
		this.task = task;
	}

	@Override
	public void run() {
        ControllerFocusRunnable.runTask(task);
    }
}
