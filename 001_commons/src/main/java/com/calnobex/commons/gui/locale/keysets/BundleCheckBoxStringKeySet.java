/*
 * Check box key set that gives text and tool tip from two extensions of one bundle key. Either
 * getter throws MissingResourceException when its entry is absent.
 */
package com.calnobex.commons.gui.locale.keysets;

import com.calnobex.commons.util.StringKey;

import java.util.MissingResourceException;

public class BundleCheckBoxStringKeySet extends BundleStringKeySet implements CheckBoxStringKeySet {

    public BundleCheckBoxStringKeySet(StringKey key) {
        super(key);
    }

    public String getText() throws MissingResourceException {
        return getString(TEXT);
    }

    public String getTooltip() throws MissingResourceException {
        return getString(TOOLTIP);
    }
}
