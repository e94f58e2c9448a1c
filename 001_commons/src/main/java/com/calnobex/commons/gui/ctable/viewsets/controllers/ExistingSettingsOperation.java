/*
 * Dialog operation that makes no change and returns the settings record it was given.
 */
package com.calnobex.commons.gui.ctable.viewsets.controllers;

import com.calnobex.commons.gui.ctable.viewsets.data.TableViewSettings;

class ExistingSettingsOperation extends AddEditTableViewSettingsDialogController.Operation {
	private final TableViewSettings settings;

	ExistingSettingsOperation(AddEditTableViewSettingsDialogController controller, String description, TableViewSettings settings) {
		super(controller, description);
		this.settings = settings;
	}

	@Override
	public TableViewSettings apply() {
		// Returns the same instance, so edits made to the result change the record the caller
		// already holds.
		return settings;
	}
}
