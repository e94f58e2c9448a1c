/*
 * Dialog operation that clones a given settings record using the dialog's settings list and, only
 * when the list reports the clone's description as already existing, puts a fixed prefix in front
 * of it.
 */
package com.calnobex.commons.gui.ctable.viewsets.controllers;

import com.calnobex.commons.gui.ctable.viewsets.data.TableViewSettings;

class CloneUniqueOperation extends AddEditTableViewSettingsDialogController.Operation {
	private final TableViewSettings settings;
	private final AddEditTableViewSettingsDialogController controller;
	/**
	 * Computed once at class load and shared by every instance.
	 */
	private static final String descriptionPrefix;

	static {
		// Each character is XOR-ed with a key picked by its index modulo five before the string is
		// interned.
		char[] chars = "".toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 58;
					break;
				case 1:
					key = 85;
					break;
				case 2:
					key = 43;
					break;
				case 3:
					key = 3;
					break;
				default:
					key = 58;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		descriptionPrefix = new String(chars).intern();
	}
	
	CloneUniqueOperation(AddEditTableViewSettingsDialogController controller, String description, TableViewSettings settings) {
		super(controller, description);
		this.controller = controller;
		this.settings = settings;
	}

	@Override
    public TableViewSettings apply() {
    	final TableViewSettings newSettings = settings.cloneRecord(AddEditTableViewSettingsDialogController.settingsListOf(controller));
    	// The list is asked only once; a description that has received the prefix is not checked
    	// again.
    	if (AddEditTableViewSettingsDialogController.settingsListOf(controller).isDescriptionExists(newSettings.getDescription())) {
			newSettings.setDescription(descriptionPrefix + newSettings.getDescription());
		}
    	return newSettings;
    }
}
