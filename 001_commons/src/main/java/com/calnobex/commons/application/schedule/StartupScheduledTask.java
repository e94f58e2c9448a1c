/*
 * Marks a scheduled task due until it has run once; after the first doTask this instance is never
 * due again.
 */
package com.calnobex.commons.application.schedule;

import com.calnobex.commons.controllers.ApplicationController;

/**
 * Due once, at the first tick after the start.
 */
class StartupScheduledTask extends ScheduledTask {
    private final Schedule schedule;
    private boolean done;

    StartupScheduledTask(Schedule schedule, String name) {
        super(name);
        this.schedule = schedule;
    }

    public boolean isTime(ApplicationController controller) {
        return !done;
    }

    public void doTask(ApplicationController controller) {
        // Set before the dialog is shown, so the task counts as done even if showing it throws.
        done = true;
        super.doTask(controller);
    }
}
