/*
 * Keeps a status bar element in step with the live plan expired-days parameter. The constructor
 * registers a field listener on the controller's parameters. The listener refreshes the element's
 * status each time that field changes. unbind removes the listener again.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.application.util.settings.ApplicationParametersImpl;
import com.calnobex.commons.bind.Binder;
import com.calnobex.commons.data.FieldModifiedListener;

class LivePlanExpireBinder extends Binder {
    /**
     * Each binder has one listener, and it watches only PARAMETER_LIVE_PLAN_EXPIRED_DAYS. The same
     * instance must be passed when removing it.
     */
    private FieldModifiedListener modifiedListener = new LivePlanExpireFieldListener(this, ApplicationParametersImpl.PARAMETER_LIVE_PLAN_EXPIRED_DAYS);
    private final LivePlanExpireStatusBarElementController statusBarElementController;

    public LivePlanExpireBinder(LivePlanExpireStatusBarElementController statusBarElementController)

    {
        // The bind target comes from the controller and is handed to Binder's constructor before
        // any field of this class is assigned.
        super(LivePlanExpireStatusBarElementController.getBindTarget(statusBarElementController));
        this.statusBarElementController = statusBarElementController;


        // Registration has to follow the assignment above, because it reads the field through
        // this.
        LivePlanExpireStatusBarElementController.getParameters(this.statusBarElementController).addRecordModifiedListener(modifiedListener);
    }


    protected void unbind() {
        LivePlanExpireStatusBarElementController.getParameters(statusBarElementController).removeRecordModifiedListener(modifiedListener);
    }

    /**
     * Static accessor that LivePlanExpireFieldListener uses to reach the controller it must
     * refresh.
     */
    static LivePlanExpireStatusBarElementController getStatusBarElementController(LivePlanExpireBinder binder) {
        return binder.statusBarElementController;
    }

}
