/*
 * Opens a license viewing dialog from the trial start dialog. The dialog class named by
 * viewLicenseKey is resolved once and cached in a static field of TrialStartDialogController, then
 * created through the controller and shown. Creation failures go to the controller's exception
 * handler instead of propagating.
 */
package com.calnobex.commons.trial.controllers;

import com.calnobex.commons.application.controllers.ViewLicenseDialogController;
import com.calnobex.commons.controllers.InitControllerException;
import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class ViewLicenseActionListener extends ErrorProofActionListener {
	
	private final TrialStartDialogController controller;

	ViewLicenseActionListener(TrialStartDialogController controller) {
		this.controller = controller;
	}

	public void actionPerformedProofed(ActionEvent e) {
		try {
			// The local controller shadows the field only inside try, so this.controller is
			// written out here, while the controller in the catch block is the field again.
			ViewLicenseDialogController controller = (ViewLicenseDialogController)this.controller.createDialog(TrialStartDialogController.licenseDialogClass == null
					? (TrialStartDialogController.licenseDialogClass = TrialStartDialogController.classForName(viewLicenseKey)) : TrialStartDialogController.licenseDialogClass);
			controller.show();
		} catch (InitControllerException e1) {
			controller.handleException(e1);
		}
	}
	
	private static final String viewLicenseKey;
	
	static {
		// The string is stored XOR-encoded with a five-step key
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
				case 0:
					mask = 67;
					break;
				case 1:
					mask = 2;
					break;
				case 2:
					mask = 53;
					break;
				case 3:
					mask = 72;
					break;
				default:
					mask = 11;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		viewLicenseKey = new String(chars).intern();
	}

}
