/*
 * Fills the column chooser from a saved view set and returns the choice as a new
 * ColumnsProperties. The table comes from a CustomizableTableInfoProvider got through getProvider,
 * and its shown and hidden columns supply what the view set doesn't list. getColumnsProperties
 * reads the visible list, so it reflects the edits made since setTableViewSettings.
 */
package com.calnobex.commons.gui.ctable.viewsets.controllers;

import com.calnobex.commons.gui.ctable.CustomizableTable;
import com.calnobex.commons.gui.ctable.CustomizableTableInfoProvider;
import com.calnobex.commons.gui.ctable.CustomizibleTableColumnsModel;
import com.calnobex.commons.gui.ctable.viewsets.data.ColumnsProperties;
import com.calnobex.commons.gui.ctable.viewsets.data.ColumnsProperty;
import com.calnobex.commons.gui.ctable.viewsets.data.TableViewSettings;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/** Column chooser of a saved view set: the chosen columns go into its ColumnsProperties. */
public class SettingsTableColumnsPanelController extends TableColumnsPanelController {

    public SettingsTableColumnsPanelController() {
    }

    /** Shows the view set's columns; the table's other columns are offered as available. */
    public void setTableViewSettings(TableViewSettings settings) {
        CustomizableTable table = ((CustomizableTableInfoProvider)getProvider(CustomizableTableInfoProvider.class)).getCustomizableTable();
        TableColumnModel columns = table.getColumnModel();
        ColumnsProperties properties = settings.getColumnProperties();
        List visible = new ArrayList();
        List identifiers = new ArrayList();
        // With no saved properties this loop is skipped, so identifiers stays empty.
        for (int i = 0; properties != null && i < properties.size(); i++) {
            ColumnsProperty property = (ColumnsProperty)properties.get(i);
            visible.add(new ColumnsPropertyData(this, property));
            identifiers.add(property.getIdentifier());
        }
        List available = new ArrayList();
        for (int i = 0; i < columns.getColumnCount(); i++) {
            Object identifier = columns.getColumn(i).getIdentifier();
            // With no saved properties, every shown table column is listed as visible with its
            // current width, so a 120-pixel column gives a ColumnsProperty of width 120.
            // Otherwise, shown columns the view set omits become available with width -1.
            if (properties == null)
                visible.add(new ColumnsPropertyData(this, new ColumnsProperty(identifier, columns.getColumn(i).getWidth())));
            else if (!identifiers.contains(identifier))
                available.add(new ColumnsPropertyData(this, new ColumnsProperty(identifier, -1)));
        }
        // Hidden columns the view set doesn't list are offered too. The identifiers check keeps a
        // column from being in both lists at once.
        for (Enumeration e = ((CustomizibleTableColumnsModel)columns).getInvisibleColumns(); e.hasMoreElements();) {
            Object identifier = ((TableColumn)e.nextElement()).getIdentifier();
            if (!identifiers.contains(identifier))
                available.add(new ColumnsPropertyData(this, new ColumnsProperty(identifier, -1)));
        }
        setColumns(available, visible);
    }

    /** The chosen columns and widths. */
    public ColumnsProperties getColumnsProperties() {
        // Builds a new object on each call, in visible order, using the spinner width where one
        // was chosen.
        ColumnsProperties properties = new ColumnsProperties();
        for (int i = 0; i < visibleColumns.size(); i++) {
            ColumnData data = (ColumnData)visibleColumns.get(i);
            properties.add(new ColumnsProperty(data.getIdentifier(), data.getChosenWidth()));
        }
        return properties;
    }

    protected void refreshData() {
    }
}
