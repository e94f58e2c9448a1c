/*
 * Docked controller that wraps a single presentation controller, whose class is given to the
 * constructor. The content is created as a subcontroller while this controller initializes.
 * getContainer lazily builds a DockCenterComponent around the content's container and then returns
 * that same instance on every call.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.gui.docking.CenterComponent;

import java.awt.Container;

public abstract class DockCenterController extends DockedController {
    /**
     * Instantiated only in initController, through createSubcontroller.
     */
    private Class contentClass;
    protected PresentationController contentController;

    private CenterComponent centerComponent;

    protected DockCenterController(Class contentClass) {
        this.contentClass = contentClass;
    }

    /**
     * Runs once, from Controller.initialize, so the content exists before getContainer is first
     * called.
     */
    @Override
    protected void initController() throws Exception {
        contentController = (PresentationController) createSubcontroller(contentClass);
    }

    @Override
    public Container getContainer() {
        // The content container is added once, when the component is first created.
        if (centerComponent == null) {
            centerComponent = new DockCenterComponent(this);
            Container contentComponent = contentController.getContainer();
            centerComponent.add(contentComponent, strings);
        }
        return centerComponent;
    }

    public PresentationController getContentController() {
        return contentController;
    }

    /**
     * Static accessor that exposes the private field to other classes in the package. It returns
     * null until getContainer has been called.
     */
    static CenterComponent getCenterComponent(DockCenterController controller) {
        return controller.centerComponent;
    }

    /**
     * Layout constraint for the content container, built at class load.
     */
    private static final String strings;

    static {
        char[] ___chars = "".toCharArray();
        for (int ___i = 0, ___len = ___chars.length, ___key = 0; ___i < ___len; ___i++, ___key++) {
            switch (___i % 5) {
            case 0:
                ___key = 75;
                break;
            case 1:
                ___key = 105;
                break;
            case 2:
                ___key = 96;
                break;
            case 3:
                ___key = 116;
                break;
            default:
                ___key = 8;
                break;
            }
            ___chars[___i] ^= ___key;
        }
        strings = new String(___chars).intern();
    }
}
