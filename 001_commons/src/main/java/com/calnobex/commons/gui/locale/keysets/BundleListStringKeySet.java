/*
 * List key set with a single entry, the tool tip, read from the TOOLTIP extension of the wrapped
 * key.
 */
package com.calnobex.commons.gui.locale.keysets;

import com.calnobex.commons.util.StringKey;

import java.util.MissingResourceException;

public class BundleListStringKeySet extends BundleStringKeySet implements ListStringKeySet {

    public BundleListStringKeySet(StringKey key) {
        super(key);
    }

    public String getTooltip() throws MissingResourceException {
        return getString(TOOLTIP);
    }
}
