package com.calnobex.commons.gui.ctable.viewsets.controllers;

import com.calnobex.commons.controllers.OkCancelDialogController;
import com.calnobex.commons.gui.ctable.viewsets.data.TableViewSettings;
import com.calnobex.commons.gui.ctable.viewsets.data.TableViewSettingsList;
import com.calnobex.commons.gui.ctable.viewsets.data.providers.TableViewSettingsListInfoProvider;
import com.calnobex.commons.util.CommonsStringKey;

/**
 * Edits a view set's columns; OK applies them to the view set chosen by an Operation (the
 * edited one, a new one, or a copy of the edited one).
 */
public class AddEditTableViewSettingsDialogController extends OkCancelDialogController {
    private SettingsTableColumnsPanelController columnsController;
    private TableViewSettings editSettings;
    private Operation operation;

    /** How the dialog gets the view set it saves to. */
    public abstract static class Operation {
        private final String description;

        protected Operation(AddEditTableViewSettingsDialogController controller, String description) {
            this.description = description;
        }

        public abstract TableViewSettings apply();

        public String toString() {
            return description;
        }
    }

    public AddEditTableViewSettingsDialogController() {
        super(new CommonsStringKey("".intern()), true);
    }

    protected void initController() throws Exception {
        // The columns panel exists only after this runs, and setEditTableViewSettings uses it.
        columnsController = (SettingsTableColumnsPanelController)setContentPane(SettingsTableColumnsPanelController.class);
    }

    protected void refreshData() {
    }

    /** Edits the given view set, or, for null, a new one. */
    public void setEditTableViewSettings(TableViewSettings settings) {
        editSettings = settings;
        if (settings != null) {
            operation = new ExistingSettingsOperation(this, settings.getDescription(), settings);
            // For a new view set the columns panel is not reset and keeps its current contents.
            columnsController.setTableViewSettings(settings);
        } else {
            // The operation chosen here decides on OK whether an existing view set is written or a
            // new one is made.
            operation = new AddTableViewSettingsOperation(this, null);
        }
    }

    protected void collectData() {
        // Requires setEditTableViewSettings to have run first, or operation is null. The target
        // view set is obtained before it receives the panel's columns.
        TableViewSettings settings = operation.apply();
        settings.setColumnProperties(columnsController.getColumnsProperties());
    }

    static TableViewSettingsList settingsListOf(AddEditTableViewSettingsDialogController controller) {
        TableViewSettingsListInfoProvider provider = (TableViewSettingsListInfoProvider)controller.getProvider(TableViewSettingsListInfoProvider.class);
        // The list is read from the holder field the provider names. The cast assumes that field
        // holds a TableViewSettingsList.
        return (TableViewSettingsList)provider.getTableViewSettingsHolder().get(provider.getTableViewSettingsListField());
    }
}
