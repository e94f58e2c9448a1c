/*
 * Dialog operation that clones a given settings record using the dialog's settings list, appends a
 * fixed suffix to the clone's description and returns the clone.
 */
package com.calnobex.commons.gui.ctable.viewsets.controllers;

import com.calnobex.commons.gui.ctable.viewsets.data.TableViewSettings;

class CloneSuffixOperation extends AddEditTableViewSettingsDialogController.Operation {
	private final TableViewSettings settings;
	private final AddEditTableViewSettingsDialogController controller;
	/**
	 * Built once when the class loads and shared by every instance.
	 */
	private static final String descriptionSuffix;

	static {
		// Each character is XOR-ed with a key chosen by its position modulo five, and the
		// resulting string is interned.
		char[] chars = "".toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 85;
					break;
				case 1:
					key = 2;
					break;
				case 2:
					key = 71;
					break;
				case 3:
					key = 18;
					break;
				default:
					key = 123;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		descriptionSuffix = new String(chars).intern();
	}
	
	CloneSuffixOperation(AddEditTableViewSettingsDialogController controller, String description, TableViewSettings settings) {
		super(controller, description);
		this.controller = controller;
		this.settings = settings;
	}

	@Override
    public TableViewSettings apply() {
    	// The clone is created with the dialog's settings list passed in, not with any list taken
    	// from the source record.
    	final TableViewSettings newSettings = settings.cloneRecord(AddEditTableViewSettingsDialogController.settingsListOf(controller));
    	// The suffix is added unconditionally, whether or not the resulting description already
    	// exists in the list.
    	newSettings.setDescription(newSettings.getDescription() + descriptionSuffix);
    	return newSettings;
    }
}
