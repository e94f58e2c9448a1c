/*
 * Sets a LocalizedDialog's title from its fixed key set each time setLocale is called; the locale
 * argument is not used. If the title resource is missing, the dialog keeps its current title and a
 * warning naming the key set is logged.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.locale.keysets.DialogStringKeySet;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.logging.Logger;

public class DialogLocalizator implements Localizator {

    private final LocalizedDialog dialog;

    private final DialogStringKeySet keySet;

    public DialogLocalizator(LocalizedDialog dialog, DialogStringKeySet keySet) {
        this.dialog = dialog;
        this.keySet = keySet;
    }

    public void setLocale(Locale locale) {
        try {
            dialog.setTitle(keySet.getTitle());
        } catch (MissingResourceException e) {
            Logger.getLogger(DialogLocalizator.class.getName()).warning(String.valueOf(keySet));
        }
    }
}
