/*
 * Holds a project's chosen factor types in insertion order without duplicates. Duplicates are
 * judged by the types' equals, which is identity unless a subclass defines it. The project
 * argument is not kept.
 */
package com.calnobex.commons.io.searchengine.data;

import com.calnobex.commons.application.data.WebProject;

import java.util.LinkedHashSet;
import java.util.Set;

/** The popularity factors a project checks. */
public class UseSearchEngineFactorList {
    private final Set factors = new LinkedHashSet();

    public UseSearchEngineFactorList(WebProject project) {
    }

    public void add(SearchEngineFactorType type) {
        factors.add(type);
    }

    public void remove(SearchEngineFactorType type) {
        factors.remove(type);
    }

    public boolean contains(SearchEngineFactorType type) {
        return factors.contains(type);
    }

    public void clear() {
        factors.clear();
    }

    public boolean isEmpty() {
        return factors.isEmpty();
    }
}
