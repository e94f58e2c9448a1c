/*
 * Sets a text area's tool tip, not its content, from one fixed key on every locale change.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.util.StringKey;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.logging.Logger;

public class TextAreaLocalizator implements Localizator {

    private final LocalizedTextArea textArea;

    private final StringKey key;

    public TextAreaLocalizator(LocalizedTextArea textArea, StringKey key) {
        this.textArea = textArea;
        this.key = key;
    }

    public void setLocale(Locale locale) {
        try {
            // On a missing string only a warning naming the key is logged, and the previous tool
            // tip remains.
            textArea.setToolTipText(key.getString());
        } catch (MissingResourceException e) {
            Logger.getLogger(TextAreaLocalizator.class.getName()).warning(String.valueOf(key));
        }
    }
}
