/*
 * Sets a LocalizedFrame's title from one fixed StringKey each time setLocale is called, without
 * using the locale argument. A missing resource leaves the title unchanged and logs a warning
 * naming the key.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.util.StringKey;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.logging.Logger;

public class FrameLocalizator implements Localizator {

    private final LocalizedFrame frame;

    private final StringKey key;

    public FrameLocalizator(LocalizedFrame frame, StringKey key) {
        this.frame = frame;
        this.key = key;
    }

    public void setLocale(Locale locale) {
        try {
            frame.setTitle(key.getString());
        } catch (MissingResourceException e) {
            Logger.getLogger(FrameLocalizator.class.getName()).warning(String.valueOf(key));
        }
    }
}
