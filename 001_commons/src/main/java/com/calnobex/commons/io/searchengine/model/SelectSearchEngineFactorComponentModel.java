/*
 * Abstract model behind the factor tree table: subclasses report and set whether each factor type
 * is checked, and testSelection decides whether checking or unchecking a whole group is allowed.
 */
package com.calnobex.commons.io.searchengine.model;

import com.calnobex.commons.io.searchengine.data.SearchEngineFactorType;
import com.calnobex.commons.io.searchengine.views.SelectSearchEngineFactorTreeTableModel$SEGroup;

/** Which factors are checked in a SelectSearchEngineFactorTreeTable, and which changes are allowed. */
public abstract class SelectSearchEngineFactorComponentModel {
    public abstract boolean isSelected(SearchEngineFactorType factorType);

    public abstract void setSelected(SearchEngineFactorType factorType, boolean selected, boolean forRecursive);

    public abstract boolean testSelection(SelectSearchEngineFactorTreeTableModel$SEGroup group, boolean selected, boolean userSelected);
}
