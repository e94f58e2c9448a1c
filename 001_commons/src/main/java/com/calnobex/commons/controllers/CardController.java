/*
 * Shows one presentation controller at a time in a card view. showCard releases and deactivates
 * the current controller and removes its container. It then creates the requested controller,
 * places its container, activates it if this controller is active, and fires a switch event with
 * the old and new controllers before storing the new one. Passing null clears the card.
 * getContainer creates the view lazily and installs any current controller, so showCard may run
 * before the view exists.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.views.CardView;

import java.awt.Container;

public abstract class CardController extends SingleSwitchableController {
	/**
	 * The controller currently shown, or null when no card is shown.
	 */
	PresentationController activeController;
	private CardView view;

	public final PresentationController showCard(Class cls) throws InitControllerException {

		if (activeController != null) {
			if (view != null) {
				view.remove(activeController.getContainer());
			}
			// The old controller is released and deactivated but stays in the field until after
			// listeners are notified.
			releaseController(activeController, true);
			activeController.deactivate();
		}
		PresentationController controller = null;
		if (cls != null) {

			controller = (PresentationController) createController(cls);
			Container container = controller.getContainer();
			if (view != null) {
				view.setComponent(container);
			}

			// If this controller is inactive, the new controller stays inactive.
			if (active) {
				controller.activate();
			}
		}

		fireControllersSwitched(activeController, controller);

		activeController = controller;
		return activeController;
	}


	/**
	 * Checks this controller's validators and fields before those of the shown card, so the card
	 * is checked only when this level passes.
	 */
	public void _checkProperlyFilled() throws NotProperlyFilledFieldException {
		validators.validate();
		checkProperlyFilled();
		if (activeController != null) {
			activeController._checkProperlyFilled();
		}
	}

	public PresentationController getActiveController() {
		return activeController;
	}

	public Container getContainer() {
		if (view == null) {
			view = createView();
			if (activeController != null) {
				view.setComponent(activeController.getContainer());
			}
		}
		return view;
	}

	protected CardView createView() {
		return new CardView();
	}
}
