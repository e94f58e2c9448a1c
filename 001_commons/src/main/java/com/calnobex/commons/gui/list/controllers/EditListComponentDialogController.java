/*
 * Dialog controller for which a double click on the content list means editing the selected entry
 * through the panel controller's edit().
 */
package com.calnobex.commons.gui.list.controllers;

import com.calnobex.commons.util.StringKey;

public abstract class EditListComponentDialogController extends ListComponentDialogController {		
		 
	protected EditListComponentDialogController(StringKey dialogTitle, int height, Class contentPanelClass) {
		super(dialogTitle, height, contentPanelClass);
	}

	protected void doubleClick() {
		contentPanelController.edit();
	}
}
