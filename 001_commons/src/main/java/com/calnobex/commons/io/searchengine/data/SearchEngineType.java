/*
 * Base for a search engine kind named by the string given at construction. That string is its
 * toString, the stem of its icon file name and the name of its own major type. The country and
 * descriptor are built from it too, with an empty country name and language, and all icons are
 * null. Unless a subclass overrides getMajorType or toString, SearchEngineList.isMajor is true for
 * each type built here. Subclasses build the engine from a strategy, the list and the settings.
 */
package com.calnobex.commons.io.searchengine.data;

import com.calnobex.commons.io.searchengine.SearchEngine;
import com.calnobex.commons.io.searchengine.SearchEngineList;

import javax.swing.ImageIcon;

/** A kind of search engine: its name, language and country, and how to make one. */
public abstract class SearchEngineType {
    private final String type;
    private final Country country;
    private final Descriptor descriptor;
    private final MajorSearchEngineType majorType;

    protected SearchEngineType(String type) {
        this.type = type;
        // One Country object is shared, so descriptor.getCountry() returns the same instance as
        // getCountry().
        country = new Country("");
        descriptor = new Descriptor(type, "", country);
        majorType = new MajorSearchEngineType(type);
    }

    public Country getCountry() {
        return country;
    }

    public Descriptor getDescriptor() {
        return descriptor;
    }

    public String getIconFileName() {
        // For example, "msn" gives "msn.png".
        return type + ".png";
    }

    public MajorSearchEngineType getMajorType() {
        return majorType;
    }

    /** Whether the program can query this engine. */
    public boolean isSupported() {
        // Every type here reports itself as supported unless a subclass overrides this.
        return true;
    }

    public abstract SearchEngine createSearchEngine(SearchEngineHumanEmulationStrategy humanEmulationStrategy, SearchEngineList list, SearchEnginesSettings settings);

    public String toString() {
        return type;
    }

    public static class Country {
        private final String name;

        /**
         * Package-private, so only this package can create countries.
         */
        Country(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public ImageIcon getBigIcon() {
            return null;
        }
    }

    public static class Descriptor {
        private final String name;
        private final String language;
        private final Country country;

        Descriptor(String name, String language, Country country) {
            this.name = name;
            this.language = language;
            this.country = country;
        }

        public String getName() {
            return name;
        }

        public String getLanguage() {
            return language;
        }

        public ImageIcon getIcon() {
            return null;
        }

        public Country getCountry() {
            return country;
        }
    }
}
