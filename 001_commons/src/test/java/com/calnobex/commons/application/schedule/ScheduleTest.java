/*
 * Checks that a new Schedule hands out a StartupScheduledTask first and that a fresh
 * PeriodicScheduledTask is not yet due.
 */
package com.calnobex.commons.application.schedule;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ScheduleTest {
    @Test
    public void startupTaskIsDueFirstAndPeriodicTaskIsNotDueAtOnce() {
        Schedule schedule = new Schedule();
        assertTrue(schedule.getTimedScheduledTask(null) instanceof StartupScheduledTask);
        assertFalse(new PeriodicScheduledTask(schedule, "").isTime(null));
    }
}
