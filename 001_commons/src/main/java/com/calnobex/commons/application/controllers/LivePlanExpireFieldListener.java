/*
 * Field listener that, whenever the field it was built with is modified, asks the binder's status
 * bar element controller to refresh its status.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.data.FieldModifiedListener;
import com.calnobex.commons.data.RecordModifiedEvent;
import com.calnobex.commons.data.field.Field;

class LivePlanExpireFieldListener extends FieldModifiedListener {
	private final LivePlanExpireBinder binder;

	LivePlanExpireFieldListener(LivePlanExpireBinder binder, Field field)

	{
		super(field);
		this.binder = binder;
	}

	@Override
	protected void fieldModified(RecordModifiedEvent event) {
		// The event is never read, so any change to the watched field triggers a full status
		// update.
		LivePlanExpireStatusBarElementController.updateStatus(LivePlanExpireBinder.getStatusBarElementController(binder));
	}

}
