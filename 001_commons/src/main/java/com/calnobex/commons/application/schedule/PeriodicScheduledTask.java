/*
 * Marks a scheduled task due once 24 hours (86,400,000 ms) have passed since it last ran or,
 * before its first run, since the instance was created.
 */
package com.calnobex.commons.application.schedule;

import com.calnobex.commons.controllers.ApplicationController;

/**
 * Due once a period after its last run.
 */
class PeriodicScheduledTask extends ScheduledTask {
    static final long PERIOD = 24 * 60 * 60 * 1000L;
    private final Schedule schedule;
    private long lastRun = System.currentTimeMillis();

    PeriodicScheduledTask(Schedule schedule, String name) {
        super(name);
        this.schedule = schedule;
    }

    public boolean isTime(ApplicationController controller) {
        return System.currentTimeMillis() - lastRun >= PERIOD;
    }

    public void doTask(ApplicationController controller) {
        // The clock is reset before the dialog is shown, so the next run falls a full period after
        // this one.
        lastRun = System.currentTimeMillis();
        super.doTask(controller);
    }
}
