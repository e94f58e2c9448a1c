package com.calnobex.commons.application;

import com.calnobex.commons.controllers.StatusBarController;

/**
 * The status bar. It holds no element: adding one needs StatusBarController.StatusBarConstraints, whose
 * static initializer fails on its hidden constraint string.
 */
public class MainStatusBarController extends StatusBarController {
    /**
     * Nothing to set up, since the bar holds no element.
     */
    protected void initController() throws Exception {
    }

    protected void refreshData() throws Exception {
    }
}
