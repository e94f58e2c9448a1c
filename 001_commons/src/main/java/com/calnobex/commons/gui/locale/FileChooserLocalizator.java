/*
 * Sets a LocalizedFileChooser's dialog title from one fixed StringKey each time setLocale is
 * called; the locale argument is not used. A missing resource leaves the title unchanged and logs
 * a warning naming the key.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.util.StringKey;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.logging.Logger;

public class FileChooserLocalizator implements Localizator {

    private final LocalizedFileChooser fileChooser;

    private final StringKey key;

    public FileChooserLocalizator(LocalizedFileChooser fileChooser, StringKey key) {
        this.fileChooser = fileChooser;
        this.key = key;
    }

    public void setLocale(Locale locale) {
        try {
            fileChooser.setDialogTitle(key.getString());
        } catch (MissingResourceException e) {
            Logger.getLogger(FileChooserLocalizator.class.getName()).warning(String.valueOf(key));
        }
    }
}
