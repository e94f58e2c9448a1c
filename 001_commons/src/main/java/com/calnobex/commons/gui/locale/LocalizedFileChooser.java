/*
 * LocalizedFileChooser is a JFileChooser that holds a Localizator and applies the default locale
 * to it when constructed.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.util.StringKey;

import java.util.Locale;

import javax.swing.JFileChooser;

public class LocalizedFileChooser extends JFileChooser {
    private Localizator localizator;

    public LocalizedFileChooser(StringKey key) {
        localizator = new FileChooserLocalizator(this, key);

        localizator.setLocale(Locale.getDefault());
    }

    /**
     * A localizator that the caller built is used as given and applied to the default locale at
     * once.
     */
    public LocalizedFileChooser(Localizator localizator) {
        this.localizator = localizator;

        this.localizator.setLocale(Locale.getDefault());
    }

    public Localizator getLocalizator() {
        return localizator;
    }
}
