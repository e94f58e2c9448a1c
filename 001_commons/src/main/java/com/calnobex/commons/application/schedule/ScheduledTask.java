package com.calnobex.commons.application.schedule;

import com.calnobex.commons.application.schedule.controllers.ScheduledTaskDialogController;
import com.calnobex.commons.controllers.ApplicationController;
import com.calnobex.commons.controllers.InitControllerException;

/**
 * A task that the application's timer runs when it is due; by default it slides in the task dialog.
 */
public abstract class ScheduledTask {
    private final String name;

    public ScheduledTask(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Asked at every timer tick, so it should be cheap.
     */
    public abstract boolean isTime(ApplicationController controller);

    public void doTask(ApplicationController controller) {
        // A dialog that fails to initialise is handed to the controller's handler rather than
        // thrown to the timer.
        try {
            ((ScheduledTaskDialogController) controller.createDialog(ScheduledTaskDialogController.class)).show();
        } catch (InitControllerException e) {
            controller.handleException(e);
        }
    }
}
