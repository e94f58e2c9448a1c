/*
 * Stores a project's engine types as an ordered list, filled from the given defaults when they are
 * not null. add skips a type that is already present, but the initial copy does not check. getList
 * returns the live list, so changes made through it bypass that check.
 */
package com.calnobex.commons.io.searchengine.data;

import com.calnobex.commons.application.data.WebProject;

import java.util.ArrayList;
import java.util.List;

/** The search engine types a project uses. */
public class UseSearchEngineList {
    private final List types = new ArrayList();

    public UseSearchEngineList(WebProject project, UseSearchEngineList$DefaultEngines defaults) {
        if (defaults != null) {
            // Copies the defaults' entries into this object's own list, so later changes here
            // leave the defaults' list alone.
            types.addAll(defaults.getTypes());
        }
    }

    public void add(SearchEngineType type) {
        if (!types.contains(type)) {
            types.add(type);
        }
    }

    public void clear() {
        types.clear();
    }

    public boolean contains(SearchEngineType type) {
        return types.contains(type);
    }

    public List getList() {
        return types;
    }

    public boolean isEmpty() {
        return types.isEmpty();
    }
}
