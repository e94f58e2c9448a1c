/*
 * LocalizedFrame is a JFrame that takes its strings from a FrameLocalizator built from a key and
 * applied to the default locale.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.util.StringKey;

import java.util.Locale;

import javax.swing.JFrame;

public class LocalizedFrame extends JFrame implements Localizable {
    private Localizator localizator;

    public LocalizedFrame(StringKey key) {
        localizator = new FrameLocalizator(this, key);
        localizator.setLocale(Locale.getDefault());
    }

    public Localizator getLocalizator() {
        return localizator;
    }
}
