/*
 * Side-dock counterpart of the centre controller. It creates its content presentation controller
 * during initialization and lazily wraps that content's container in a single DockSideComponent.
 * Subclasses supply focusRequested.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.gui.docking.SideComponent;

import java.awt.Container;

public abstract class DockSideController extends DockedController {
    /**
     * Used once, in initController, to create the content subcontroller.
     */
    private Class contentClass;
    protected PresentationController contentController;

    private SideComponent sideComponent;

    protected DockSideController(Class contentClass) {
        this.contentClass = contentClass;
    }

    /**
     * Runs once, through Controller.initialize, before getContainer can use contentController.
     */
    @Override
    protected void initController() throws Exception {
        contentController = (PresentationController) createSubcontroller(contentClass);
    }

    @Override
    public Container getContainer() {
        // Built on the first call only, so the content is added exactly once, and later calls
        // return the same component.
        if (sideComponent == null) {
            sideComponent = new DockSideComponent(this);
            Container contentComponent = contentController.getContainer();
            sideComponent.add(contentComponent, strings);
        }
        return sideComponent;
    }

    protected abstract void focusRequested();

    public PresentationController getContentController() {
        return contentController;
    }

    /**
     * Layout constraint used when adding the content container, built at class load.
     */
    private static final String strings;

    static {
        char[] ___chars = "".toCharArray();
        for (int ___i = 0, ___len = ___chars.length, ___key = 0; ___i < ___len; ___i++, ___key++) {
            switch (___i % 5) {
            case 0:
                ___key = 33;
                break;
            case 1:
                ___key = 27;
                break;
            case 2:
                ___key = 105;
                break;
            case 3:
                ___key = 24;
                break;
            default:
                ___key = 99;
                break;
            }
            ___chars[___i] ^= ___key;
        }
        strings = new String(___chars).intern();
    }
}
