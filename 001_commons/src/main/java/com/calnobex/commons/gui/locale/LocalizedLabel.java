/*
 * LocalizedLabel is a JLabel that takes its strings from a LabelLocalizator. The key constructor
 * wraps the key in a bundle key set, and setKey and setKeySet send later changes to the same
 * localizator.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.locale.keysets.BundleLabelStringKeySet;
import com.calnobex.commons.gui.locale.keysets.LabelStringKeySet;
import com.calnobex.commons.util.StringKey;

import java.util.Locale;

import javax.swing.JLabel;

public class LocalizedLabel extends JLabel implements Localizable {
    private LabelLocalizator localizator;

    public LocalizedLabel(StringKey key) {
        this(new BundleLabelStringKeySet(key));
    }

    public LocalizedLabel(LabelStringKeySet keySet) {
        super();
        localizator = new LabelLocalizator(this, keySet);
        // Strings are applied before initialize runs.
        localizator.setLocale(Locale.getDefault());

        initialize();
    }

    public void setKey(StringKey key) {
        localizator.setKey(key);
    }

    public void setKeySet(LabelStringKeySet keySet) {
        localizator.setKeySet(keySet);
    }

    private void initialize() {
    }

    public Localizator getLocalizator() {
        return localizator;
    }

}
