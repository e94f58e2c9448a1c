/*
 * A toggle button whose text comes from the given key, wrapped in a BundleButtonStringKeySet and
 * applied by a DefaultButtonLocalizator; unlike LocalizedButton it has no setKey, so the key stays
 * fixed.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.locale.keysets.BundleButtonStringKeySet;
import com.calnobex.commons.util.StringKey;

import javax.swing.JToggleButton;

public class LocalizedToggleButton extends JToggleButton implements Localizable {

    private final Localizator localizator;

    public LocalizedToggleButton(StringKey key) {
        localizator = new DefaultButtonLocalizator(this, new BundleButtonStringKeySet(key));
    }

    public Localizator getLocalizator() {
        return localizator;
    }
}
