/*
 * Action listener that asks the application controller's scheduler for the timed scheduled task,
 * passing the controller. If a task comes back, it runs that task with the controller.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.application.schedule.ScheduledTask;
import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class TimedTaskActionListener extends ErrorProofActionListener {
	private final ApplicationControllerImpl applicationController;

    TimedTaskActionListener(ApplicationControllerImpl applicationController) {
		this.applicationController = applicationController;
	}


	@Override
	public void actionPerformedProofed(ActionEvent e) {
		// The task is looked up at every event, so the one that runs is whatever the scheduler
		// returns at that moment.
		ScheduledTask timedScheduledTask = ApplicationControllerImpl.getScheduler(applicationController).getTimedScheduledTask(applicationController);
        // When the scheduler returns null, the event does nothing.
        if (timedScheduledTask != null) {
			timedScheduledTask.doTask(applicationController);
        }
    }

}
