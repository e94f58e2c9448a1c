package com.calnobex.commons.application.controllers;

import com.calnobex.commons.trial.util.TrialManager;

/**
 * Special trial manager for application. Used to check reg key with the application's license type.
 *
 */
class ApplicationTrialManager extends TrialManager {
	private final ApplicationControllerImpl applicationController;

    ApplicationTrialManager(ApplicationControllerImpl applicationController, String productID, boolean isWeb) {
        super(productID, isWeb);
		this.applicationController = applicationController;
	}

	public boolean isValidRegKey(String licenseOwner, String regcode) {
		return applicationController.getLicenseType().isValidRegKey(licenseOwner, regcode);
    }
}
