package com.calnobex.commons.io.searchengine.data;

/** The family of search engines a type belongs to. */
public class MajorSearchEngineType {
    /**
     * Shows the name of a family of search engines.
     */
    private final String name;

    public MajorSearchEngineType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
