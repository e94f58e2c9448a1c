/*
 * Shows the projects in a table over a selectable model, with a save column and a name column, and
 * returns the projects the user leaves selected.
 */
package com.calnobex.commons.application.views;

import com.calnobex.commons.application.data.Project;
import com.calnobex.commons.gui.ctable.CustomizableTable;
import com.calnobex.commons.gui.ctable.CustomizableTableColumn;
import com.calnobex.commons.gui.ctable.SelectableTableModel;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.util.StringUtil;

import java.util.List;

/**
 * The modified projects, each with a check box that says whether to save it.
 */
public class SaveProjectsTable extends CustomizableTable {
    public SaveProjectsTable() {
        super(new SelectableTableModel());
        addColumn(new SaveProjectsTableColumn(this, this));
        addColumn(new CustomizableTableColumn(true) {
            public Class getColumnClass() {
                return String.class;
            }

            public String getColumnName() {
                // The header text is read from the localized key every time the column name is
                // requested.
                return CommonsStringKey.getCommonsStringKey("saveprojects.name").getString();
            }

            public Object getValueAt(Object rowValue) {
                // Each row value is a Project; its name is converted to text for display.
                return StringUtil.toString(((Project) rowValue).getProjectName());
            }
        });
    }

    /**
     * Replaces the model's rows with the given projects, passing true with the list;
     * getSelectedProjects later reads the selection back from the same model.
     */
    public void setProjects(List projects) {
        ((SelectableTableModel) getModel()).setData(true, projects);
    }

    public List getSelectedProjects() {
        return ((SelectableTableModel) getModel()).getSelectedRecords();
    }
}
