/*
 * Record field named searchEnginesSettings for the given owner record class, with
 * SearchEnginesSettings.class passed to ModifiableField.
 */
package com.calnobex.commons.io.searchengine.data.fields;

import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.io.searchengine.data.SearchEnginesSettings;

public class SearchEnginesSettingsField extends ModifiableField {
    public SearchEnginesSettingsField(Class ownerRecordClass) {
        super("searchEnginesSettings", ownerRecordClass, SearchEnginesSettings.class);
    }
}
