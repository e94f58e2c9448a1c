/*
 * Base for controllers that switch between sub-controllers. Releasing goes through
 * releaseController, and switches are reported by fireControllersSwitched, which calls the
 * listeners in the order they were added; a listener added twice is called twice.
 */
package com.calnobex.commons.controllers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A controller that shows one of its sub-controllers at a time.
 */
public abstract class SingleSwitchableController extends PresentationController {
	private final List switchListeners = new ArrayList();

	public void addSwitchControllersListener(SwitchControllersListener listener) {
		switchListeners.add(listener);
	}

	final void releaseController(PresentationController controller, boolean disableReuse) {
		removeSubcontroller(controller, disableReuse);
	}

	final void fireControllersSwitched(PresentationController oldController, PresentationController newController) {
		for (Iterator it = switchListeners.iterator(); it.hasNext();) {
			((SwitchControllersListener) it.next()).controllersSwitched(oldController, newController);
		}
	}
}
