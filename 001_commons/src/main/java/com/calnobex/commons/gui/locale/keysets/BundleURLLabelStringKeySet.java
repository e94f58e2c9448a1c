/*
 * Link label key set that reads title, address and tool tip from three extensions of one bundle
 * key. Each getter may throw MissingResourceException on its own.
 */
package com.calnobex.commons.gui.locale.keysets;

import com.calnobex.commons.util.StringKey;

import java.util.MissingResourceException;

public class BundleURLLabelStringKeySet extends BundleStringKeySet implements URLLabelStringKeySet {

    public BundleURLLabelStringKeySet(StringKey key) {
        super(key);
    }

    public String getText() throws MissingResourceException {
        return getString(TEXT);
    }

    public String getURL() throws MissingResourceException {
        return getString(URL);
    }

    public String getTooltip() throws MissingResourceException {
        return getString(TOOLTIP);
    }
}
