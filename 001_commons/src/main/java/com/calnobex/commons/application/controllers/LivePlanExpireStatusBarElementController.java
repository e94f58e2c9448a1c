/*
 * Shows the live plan days value from the application parameters in a status bar label. When that
 * value is a number of zero or less, it starts the shared blinker on the label. initController
 * attaches the mouse listener and creates the binder. The static helpers let those package classes
 * reach the private label, the parameters and the status update.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.application.util.settings.ApplicationParametersImpl;
import com.calnobex.commons.controllers.StatusBarElementController;
import com.calnobex.commons.util.StringUtil;

import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * The status bar element with the days left of the live plan; it blinks once the plan has expired.
 */
public class LivePlanExpireStatusBarElementController extends StatusBarElementController {
    private final JLabel label = new JLabel();

    public Container getContainer() {
        return label;
    }

    protected void initController() throws Exception {
        // Mouse events on the label go to BlinkUnblinkMouseListener, which holds the application
        // controller that owns the blinker.
        label.addMouseListener(new BlinkUnblinkMouseListener((ApplicationControllerImpl) getApplicationController()));
        // Only constructed here; this controller keeps no reference to the binder.
        new LivePlanExpireBinder(this);
    }

    protected void refreshData() throws Exception {
        updateStatus(this);
    }

    static JComponent getBindTarget(LivePlanExpireStatusBarElementController controller) {
        return controller.label;
    }

    static ApplicationParametersImpl getParameters(LivePlanExpireStatusBarElementController controller) {
        // The cast requires the product's getParameters to return an ApplicationParametersImpl, as
        // MainApplicationController does.
        return (ApplicationParametersImpl) controller.getApplicationController().getParameters();
    }

    static void updateStatus(LivePlanExpireStatusBarElementController controller) {
        Object days = getParameters(controller).getLivePlanExpiredDays();
        controller.label.setText(StringUtil.toString(days));
        // Only a Number can start blinking. For example, 0 or -3 start it, 5 does not, and a null
        // or non-numeric value never blinks.
        if (days instanceof Number && ((Number) days).intValue() <= 0)
            ApplicationControllerImpl.getBlinker((ApplicationControllerImpl) controller.getApplicationController()).blink(controller.label);
    }
}
