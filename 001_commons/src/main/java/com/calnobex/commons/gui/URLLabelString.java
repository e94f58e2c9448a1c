/*
 * Label text for a URL label: the text is also the tooltip, and the URL is urlPrefix followed by
 * the text. Each getter declares MissingResourceException, but none looks anything up; they only
 * return the stored values.
 */
package com.calnobex.commons.gui;

import com.calnobex.commons.gui.locale.keysets.URLLabelStringKeySet;

import java.util.MissingResourceException;

class URLLabelString implements URLLabelStringKeySet {

    private final String text;

    URLLabelString(String text) {
        this.text = text;
    }

    public String getText() throws MissingResourceException {
        return text;
    }

    public String getURL() throws MissingResourceException {
        return urlPrefix + getText();
    }

    public String getTooltip() throws MissingResourceException {
        return getText();
    }

    private static final String urlPrefix;
    static {
        String s1 = "".intern();
        urlPrefix = s1;
    }
}
