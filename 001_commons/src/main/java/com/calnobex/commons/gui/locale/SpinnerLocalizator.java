/*
 * Sets a spinner's tool tip from the bundle string of one fixed key whenever the locale is set.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.util.StringKey;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.logging.Logger;

public class SpinnerLocalizator implements Localizator {

    private final LocalizedSpinner spinner;

    private final StringKey key;

    public SpinnerLocalizator(LocalizedSpinner spinner, StringKey key) {
        this.spinner = spinner;
        this.key = key;
    }

    public void setLocale(Locale locale) {
        try {
            // On a missing string only a warning naming the key is logged, and the previous tool
            // tip remains.
            spinner.setToolTipText(key.getString());
        } catch (MissingResourceException e) {
            Logger.getLogger(SpinnerLocalizator.class.getName()).warning(String.valueOf(key));
        }
    }
}
