/*
 * Puts the bundle string of one fixed key on a password field as its tool tip, each time the
 * locale is set.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.util.StringKey;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.logging.Logger;

public class PasswordFieldLocalizator implements Localizator {

    private final LocalizedPasswordField passwordField;

    private final StringKey key;

    public PasswordFieldLocalizator(LocalizedPasswordField passwordField, StringKey key) {
        this.passwordField = passwordField;
        this.key = key;
    }

    public void setLocale(Locale locale) {
        try {
            // Only the tool tip is localized, never the field's content. A missing string is
            // logged, and the old tool tip stays.
            passwordField.setToolTipText(key.getString());
        } catch (MissingResourceException e) {
            Logger.getLogger(PasswordFieldLocalizator.class.getName()).warning(String.valueOf(key));
        }
    }
}
