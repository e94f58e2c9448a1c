/*
 * Layin controller that builds a view with a settings combo box and a table button, binds the
 * combo to the settings list kept by a provider, and exposes the selected entry as the current
 * table view settings. createLayinView must run before refreshData or getTableViewSettings, since
 * both use the view it stores. The table button reaches the options action through the settings
 * provider looked up in refreshData, so a refresh must come first. A right click on the table
 * header opens the add/edit dialog for the selected settings.
 */
package com.calnobex.commons.gui.ctable.viewsets.controllers;

import com.calnobex.commons.bind.Bindings;
import com.calnobex.commons.controllers.InitControllerException;
import com.calnobex.commons.controllers.LayinController;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.gui.ctable.CustomizableTable;
import com.calnobex.commons.gui.ctable.CustomizableTableInfoProvider;
import com.calnobex.commons.gui.ctable.viewsets.data.TableViewSettings;
import com.calnobex.commons.gui.ctable.viewsets.data.TableViewSettingsList;
import com.calnobex.commons.gui.ctable.viewsets.data.providers.TableViewSettingsInfoProvider;
import com.calnobex.commons.gui.ctable.viewsets.data.providers.TableViewSettingsListInfoProvider;
import com.calnobex.commons.gui.ctable.viewsets.views.TableWorkspaceChooseView;
import com.calnobex.commons.views.LayinView;

public class TableWorkspaceChooseLayinController extends LayinController implements TableViewSettingsInfoProvider {

	/**
	 * Assigned in createLayinView and null until then.
	 */
	private TableWorkspaceChooseView view;
	/**
	 * Looked up again on every refresh and used later by the options action, which therefore needs
	 * a prior refresh.
	 */
	private TableViewSettingsListInfoProvider settingsProvider;
	
	@Override
	protected void initController() throws Exception {
		
	}

	@Override
	protected void refreshData() {
		settingsProvider = (TableViewSettingsListInfoProvider) getProvider(TableViewSettingsListInfoProvider.class);
		RecordBean settingsHolder = settingsProvider.getTableViewSettingsHolder();
		// Without a holder no binding is made, and the combo box keeps whatever it held before.
		if (settingsHolder != null) {
			TableViewSettingsList settingsList = (TableViewSettingsList) settingsHolder.get(settingsProvider.getTableViewSettingsListField());
			// Ties the combo box to the settings list and to the holder field that the provider
			// names for the selected settings.
			Bindings.bind(view.getFilterCombobox(), settingsList, settingsHolder, settingsProvider.getTableViewSettingsField());
		}
	}

	@Override
	protected LayinView createLayinView() {
		// The table provider is used only here, to reach the header that receives the popup
		// listener.
		CustomizableTableInfoProvider provider = (CustomizableTableInfoProvider) this.getProvider(CustomizableTableInfoProvider.class);
		
		view = new TableWorkspaceChooseView();
		CustomizableTable customTable = provider.getCustomizableTable();
		
		view.getTableButton().addActionListener(new TableOptionsActionListener(this));
		
		// A new listener is added on each call, so calling createLayinView twice registers two of
		// them.
		customTable.getTableHeader().addMouseListener(new TableHeaderPopupListener(this));
		
		return view;
	}
	
	void editTableViewSettings() {
		TableViewSettings settings = getTableViewSettings();
		try {
			// If creating the dialog fails with InitControllerException, the error goes to
			// handleException and no dialog is shown.
			AddEditTableViewSettingsDialogController dialogController = (AddEditTableViewSettingsDialogController) createDialog(AddEditTableViewSettingsDialogController.class);
			// The selection is passed as is, including null when the combo box has nothing
			// selected.
			dialogController.setEditTableViewSettings(settings);
			dialogController.show();
		} catch (InitControllerException e) {
			handleException(e);
		}
	}
	
	private void showTableOptions() {
		settingsProvider.tableOptions();
	}

	@Override
	public TableViewSettings getTableViewSettings() {
		// The cast requires every combo item to be a TableViewSettings; with no selection the
		// result is null.
		return (TableViewSettings) view.getFilterCombobox().getSelectedItem();
	}

	// Gives the table button listener access to the private options action.
	static void openTableOptions(TableWorkspaceChooseLayinController controller) {
		controller.showTableOptions();
	}
}
