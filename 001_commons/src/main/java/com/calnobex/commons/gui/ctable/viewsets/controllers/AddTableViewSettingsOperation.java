/*
 * Dialog operation that creates a new table view settings record in the dialog's settings list,
 * fills it with the customizable table's defaults and returns that record.
 */
package com.calnobex.commons.gui.ctable.viewsets.controllers;

import com.calnobex.commons.gui.ctable.CustomizableTable;
import com.calnobex.commons.gui.ctable.CustomizableTableInfoProvider;
import com.calnobex.commons.gui.ctable.viewsets.data.TableViewSettings;

class AddTableViewSettingsOperation extends AddEditTableViewSettingsDialogController.Operation {
	private final AddEditTableViewSettingsDialogController controller;

	AddTableViewSettingsOperation(AddEditTableViewSettingsDialogController controller, String description) {
		super(controller, description);
		this.controller = controller;
	}

	@Override
    public TableViewSettings apply() {
    	// The table is reached through whatever provider the controller returns for
    	// CustomizableTableInfoProvider; the cast requires that provider to implement that
    	// interface.
    	CustomizableTable customizableTable = ((CustomizableTableInfoProvider) this.controller.getProvider(CustomizableTableInfoProvider.class)).getCustomizableTable();
    	
    	// The record is added to the list before it is filled, so it already belongs to the list
    	// when the defaults are written into it.
    	TableViewSettings settings = AddEditTableViewSettingsDialogController.settingsListOf(controller).addTableViewSettings();
    	
    	customizableTable.createDefaultTableViewSettings(settings);
    	return settings;
    }
}
