/*
 * Option pane key set that gives message and title from two extensions of one bundle key; either
 * throws when its entry is missing.
 */
package com.calnobex.commons.gui.locale.keysets;

import com.calnobex.commons.util.StringKey;

import java.util.MissingResourceException;

public class BundleOptionPaneStringKeySet extends BundleStringKeySet implements OptionPaneStringKeySet {

    public BundleOptionPaneStringKeySet(StringKey key) {
        super(key);
    }

    /**
     * Typed as Object to match the interface, but it returns the bundle string.
     */
    public Object getText() throws MissingResourceException {
        return getString(TEXT);
    }

    public String getTitle() throws MissingResourceException {
        return getString(TITLE);
    }
}
