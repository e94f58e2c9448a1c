/*
 * Controller for a part of a window that remembers how each sub-controller's view is laid into its
 * own view. Sub-controllers created with a worker or constraints are kept in insertion order.
 * Before the view exists they only wait, and layOut then adds them all; after that, each new one
 * is added at once.
 */
package com.calnobex.commons.controllers;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A controller whose view is a part of a window.
 */
public abstract class PresentationController extends LayoutController {
	private final Map layWorkers = new LinkedHashMap();
	private boolean laidOut;

	public ApplicationController getApplicationController() {
		// The application and window controllers are found by walking up the parent chain.
		return getParent().getApplicationController();
	}

	public WindowController getWindowController() {
		return getParent().getWindowController();
	}

	protected Controller createSubController(Class cls) throws InitControllerException {
		// A child created without a worker is not laid into this controller's view.
		return createSubcontroller(cls);
	}

	protected Controller createSubController(Class cls, Object constraints) throws InitControllerException {
		return createSubController(cls, new ConstraintsLayoutWorker(constraints));
	}

	protected Controller createSubController(Class cls, LayWorker worker) throws InitControllerException {
		PresentationController controller = (PresentationController) createSubcontroller(cls);
		layWorkers.put(controller, worker);
		if (laidOut) {
			worker.add(this, controller);
		}
		return controller;
	}

	/**
	 * Lays the sub-controllers created with a worker into this controller's freshly created view.
	 */
	final void layOut() {
		laidOut = true;
		for (Iterator it = layWorkers.keySet().iterator(); it.hasNext();) {
			PresentationController controller = (PresentationController) it.next();
			((LayWorker) layWorkers.get(controller)).add(this, controller);
		}
	}
}
