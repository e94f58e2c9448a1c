package com.calnobex.commons.io.searchengine.data;

import com.calnobex.commons.application.data.WebProject;

/** The search-engine settings of a project. */
public class SearchEnginesSettings {
    /**
     * Keeps nothing from the project, so every instance is alike.
     */
    public SearchEnginesSettings(WebProject project) {
    }
}
