package com.calnobex.commons.application.schedule;

import com.calnobex.commons.controllers.ApplicationController;

/**
 * Due when the application's window has been out of focus for a period since the task last ran.
 */
class IdleScheduledTask extends ScheduledTask {
    /**
     * One hour: 60 * 60 * 1000 = 3,600,000 ms.
     */
    static final long PERIOD = 60 * 60 * 1000L;
    private final Schedule schedule;
    private long lastActive = System.currentTimeMillis();

    IdleScheduledTask(Schedule schedule, String name) {
        super(name);
        this.schedule = schedule;
    }

    public boolean isTime(ApplicationController controller) {
        // Any tick that finds the window focused restarts the count, so the task is due only after
        // an hour with no focused tick.
        if (controller.getWindowView().isFocused())
            lastActive = System.currentTimeMillis();
        return System.currentTimeMillis() - lastActive >= PERIOD;
    }

    public void doTask(ApplicationController controller) {
        // Restarting the count makes the next run wait another full hour.
        lastActive = System.currentTimeMillis();
        super.doTask(controller);
    }
}
