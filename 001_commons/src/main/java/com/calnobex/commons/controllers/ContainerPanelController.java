/*
 * Panel that hosts one sub-controller of a class fixed at construction. initController creates it
 * with a SubControllerListener bound to this panel, and createView builds the wizard panel view
 * and keeps it.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.wizard.views.ContainerWizardPanelView;

public abstract class ContainerPanelController extends PanelController {
    private Class controllerClass;
    protected Controller subController;
    private ContainerWizardPanelView wizardPanelView;

    protected ContainerPanelController(Class controllerClass) {
        this.controllerClass = controllerClass;
    }

    protected void initController() throws Exception {
        // The sub-controller is created here, not in the constructor, so it exists only after
        // initController has run.
        this.subController = createSubController(controllerClass, new SubControllerListener(this));
    }

    protected LocalizedPanel createView() {
        wizardPanelView = createContainerWizardPanelView();
        return wizardPanelView;
    }
    
    protected ContainerWizardPanelView createContainerWizardPanelView() {
        return new ContainerWizardPanelView();
    }

    public Controller getSubController() {
        return subController;
    }

    /**
     * Static accessor for package code that returns the field directly, so it is null until
     * createView has run.
     */
    static ContainerWizardPanelView getWizardPanelView(ContainerPanelController controller) {
        return controller.wizardPanelView;
    }
}
