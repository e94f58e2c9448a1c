/*
 * Applies a text field's tool tip from a replaceable key set; the field's own text is not touched.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.locale.keysets.TextFieldStringKeySet;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.logging.Logger;

public class TextFieldLocalizator implements Localizator {

    private final LocalizedTextField textField;

    private TextFieldStringKeySet keySet;

    public TextFieldLocalizator(LocalizedTextField textField, TextFieldStringKeySet keySet) {
        this.textField = textField;
        this.keySet = keySet;
    }

    public void setLocale(Locale locale) {
        try {
            // A missing tool tip is logged with the key set's string form, and the old tool tip
            // stays.
            textField.setToolTipText(keySet.getTooltip());
        } catch (MissingResourceException e) {
            Logger.getLogger(TextFieldLocalizator.class.getName()).warning(String.valueOf(keySet));
        }
    }

    public void setKeySet(TextFieldStringKeySet keySet) {
        this.keySet = keySet;
        // Reapplies at once with the default locale, so the new tool tip shows without a locale
        // change.
        setLocale(Locale.getDefault());
    }
}
