/*
 * Forwards each modification of the watched field to the about panel controller, reaching it
 * through the owning binder's static accessor rather than holding the controller directly.
 */
package com.calnobex.commons.trial.controllers;

import com.calnobex.commons.data.FieldModifiedListener;
import com.calnobex.commons.data.RecordModifiedEvent;
import com.calnobex.commons.data.field.Field;

class AboutPanelFieldListener extends FieldModifiedListener {
	
	private final AboutPanelBinder owner;

	AboutPanelFieldListener(AboutPanelBinder owner, Field field) {
		super(field);
		this.owner = owner;
	}

	@Override
	protected void fieldModified(RecordModifiedEvent event) {
		AboutPanelController.livePlanExpiredDaysModified(AboutPanelBinder.getController(owner));
	}
	

}
