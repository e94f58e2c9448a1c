/*
 * A wizard panel that hosts another controller inside a ContainerWizardPanelView. The
 * sub-controller's class is given to the constructor, and initController creates the
 * sub-controller with a SubControllerListener bound to this panel. refreshData does nothing.
 */
package com.calnobex.commons.gui.wizard.controllers;

import com.calnobex.commons.controllers.Controller;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.wizard.views.ContainerWizardPanelView;

public abstract class ContainerWizardPanelController extends WizardPanelController {

	private Class controllerClass;
    protected Controller subController;
    private ContainerWizardPanelView containerView;

    protected ContainerWizardPanelController(Class subControllerClass) {
	    this.controllerClass = subControllerClass;
    }

	protected void initController() throws Exception {
	    subController = createSubController(controllerClass, new SubControllerListener(this));
    }

	protected LocalizedPanel createView() {
	    containerView = new ContainerWizardPanelView();
	    return containerView;
    }

	protected void refreshData() throws Exception {
	    
    }

	/**
	 * Null until initController has run.
	 */
	public Controller getSubController() {
	    return subController;
    }

	/**
	 * Static, package-visible accessor so other classes in this package can reach the private
	 * view; it is null before createView.
	 */
	static ContainerWizardPanelView getContainerView(ContainerWizardPanelController controller) {
	    return controller.containerView;
	}

}
