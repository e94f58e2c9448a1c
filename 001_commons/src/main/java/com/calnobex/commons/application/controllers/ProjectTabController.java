package com.calnobex.commons.application.controllers;

import com.calnobex.commons.controllers.MultiTypeTabController;

/**
 * The tabs of one project; a product adds its pages with {@code addTab}.
 */
public class ProjectTabController extends MultiTypeTabController {
    /**
     * Nothing is built here; a subclass adds its pages.
     */
    protected void initController() throws Exception {
    }

    protected void refreshData() throws Exception {
    }
}
