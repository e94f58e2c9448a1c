/*
 * Labels a radio button with the string of a replaceable key. The text is applied on construction,
 * on every locale change and whenever the key changes.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.util.UiUtil;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.logging.Logger;

public class RadioButtonLocalizator implements Localizator {

    private final LocalizedRadioButton radioButton;

    private StringKey key;

    public RadioButtonLocalizator(LocalizedRadioButton radioButton, StringKey key) {
        this.radioButton = radioButton;
        this.key = key;
        // Applied immediately, so the button has its text before any locale change. Both fields
        // must be assigned before this call.
        setLocale(Locale.getDefault());
    }

    public void setLocale(Locale locale) {
        try {
            UiUtil.setText(radioButton, key.getString());
        } catch (MissingResourceException e) {
            Logger.getLogger(RadioButtonLocalizator.class.getName()).warning(String.valueOf(key));
        }
    }

    public void setKey(StringKey key) {
        this.key = key;
        // Reapplies with the default locale so the new key's text shows at once.
        setLocale(Locale.getDefault());
    }
}
