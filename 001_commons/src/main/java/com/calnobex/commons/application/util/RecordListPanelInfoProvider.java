/*
 * Supplies records for three scopes: selected, whole project, whole table.
 */
package com.calnobex.commons.application.util;

import java.util.List;

public interface RecordListPanelInfoProvider {
    List getSelectedRecords(boolean all);

    List getAllInProject(boolean all);

    List getAllInTable(boolean all);
}
