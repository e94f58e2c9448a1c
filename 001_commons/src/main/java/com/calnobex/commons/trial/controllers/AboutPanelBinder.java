/*
 * Ties an about panel controller to changes of one application parameter: the constructor
 * registers a field listener on the controller's application parameters and unbind removes it, so
 * the listener fires only while bound.
 */
package com.calnobex.commons.trial.controllers;

import com.calnobex.commons.application.util.settings.ApplicationParametersImpl;
import com.calnobex.commons.bind.Binder;
import com.calnobex.commons.data.FieldModifiedListener;

class AboutPanelBinder extends Binder {
	
	private final AboutPanelController controller;
	
	private FieldModifiedListener recordListener = new AboutPanelFieldListener(this, ApplicationParametersImpl.PARAMETER_LIVE_PLAN_EXPIRED_DAYS);
	
	public AboutPanelBinder(AboutPanelController controller) {
		super(AboutPanelController.getBinderSource(controller));
		this.controller = controller;
		
		AboutPanelController.getApplicationParameters(controller).addRecordModifiedListener(recordListener);
	}

	@Override
	protected void unbind() {
		// Removes the same recordListener instance that was added, so the removal matches the
		// registration.
		AboutPanelController.getApplicationParameters(controller).removeRecordModifiedListener(recordListener);
	}

	static AboutPanelController getController(AboutPanelBinder binder) {
		return binder.controller;
	}

}
