package com.calnobex.commons.gui.locale;

import java.util.Locale;

/**
 * Sets the texts of one component from its keys; called again when the locale changes.
 */
public interface Localizator {
    /**
     * Also called with Locale.getDefault() when a component's keys are replaced.
     */
    void setLocale(Locale locale);
}
