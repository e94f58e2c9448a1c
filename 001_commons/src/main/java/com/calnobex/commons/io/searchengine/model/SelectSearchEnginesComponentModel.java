/*
 * Abstract model behind the search engines tree table: subclasses report and set whether each
 * engine type is checked. The two testSelection overloads decide whether a change to a check box
 * state is allowed, one for a single group and one for the whole set of groups, with userSelected
 * passed along.
 */
package com.calnobex.commons.io.searchengine.model;

import com.calnobex.commons.gui.StateCheckBox$State;
import com.calnobex.commons.io.searchengine.data.SearchEngineType;
import com.calnobex.commons.io.searchengine.views.SelectSearchEnginesTreeTableModel$SEGroup;
import com.calnobex.commons.io.searchengine.views.SelectSearchEnginesTreeTableModel$SEGroups;

/** Which search engines are checked in a SelectSearchEnginesTreeTable, and which changes are allowed. */
public abstract class SelectSearchEnginesComponentModel {
    public abstract boolean isSelected(SearchEngineType searchEngineType);

    public abstract void setSelected(SearchEngineType searchEngineType, boolean selected, boolean forRecursive);

    public abstract boolean testSelection(SelectSearchEnginesTreeTableModel$SEGroup group, StateCheckBox$State state, boolean userSelected);

    public abstract boolean testSelection(SelectSearchEnginesTreeTableModel$SEGroups groups, StateCheckBox$State state, boolean userSelected);
}
