/*
 * Declares a single accessor that returns a TableViewSettings.
 */
package com.calnobex.commons.gui.ctable.viewsets.data.providers;

import com.calnobex.commons.gui.ctable.viewsets.data.TableViewSettings;

public interface TableViewSettingsInfoProvider {

    TableViewSettings getTableViewSettings();
}
