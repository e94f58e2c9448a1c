/*
 * Reacts when the e-mail settings tab switches controllers. On a switch to the preview panel it
 * rebuilds the preview text as the subject from the code panel, then an empty line, then the body.
 * Every other switch is ignored.
 */
package com.calnobex.commons.report.publish.controllers;

import com.calnobex.commons.controllers.PresentationController;
import com.calnobex.commons.controllers.SwitchControllersListener;
import com.calnobex.commons.util.StringUtil;

/**
 * Puts the subject of the e-mail above the preview of its body.
 */
class ControllerSwitchListener implements SwitchControllersListener {

	private final AddEditPublihingProfileEMailSettingsTabController controller;

	ControllerSwitchListener(AddEditPublihingProfileEMailSettingsTabController controller) {
		this.controller = controller;
	}

	public void controllersSwitched(PresentationController oldController, PresentationController newController) {
		// This is an identity comparison, so only this tab's own preview controller triggers the
		// rebuild.
		if (newController == AddEditPublihingProfileEMailSettingsTabController.previewPanelControllerOf(controller)) {
			String subject = ((AddPublihingProfileEMailSettingsCodePanelController) AddEditPublihingProfileEMailSettingsTabController
					.codePanelControllerOf(controller)).getCode();
			String body = AddEditPublihingProfileEMailSettingsTabController.previewPanelControllerFor(controller).getText();
			// Two line separators leave one empty line, e.g. subject Weekly and body Hi give
			// Weekly, an empty line and Hi.
			AddEditPublihingProfileEMailSettingsTabController.previewPanelControllerOf(controller)
					.setText(subject + StringUtil.LINE_SEPARATOR + StringUtil.LINE_SEPARATOR + body);
		}
	}
}
